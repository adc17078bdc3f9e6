/*
 * Maps a car record to and from JSON with Gson. It writes number, type and brand as strings and
 * seats, luggage and year as integers, and reads them back into a ParcelableCar. All fields of a
 * type share one cached adapter, a String one or an Integer one, fetched from the Gson instance on
 * first use. Reading tolerates missing, null and unknown keys by keeping defaults or skipping
 * values.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Car extends AutoValue_Car {

  $AutoValue_Car(
      String number,
      String type,
      String brand,
      int seats,
      int luggage,
      int year) {
    super(number, type, brand, seats, luggage, year);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Car> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by seats, luggage and year. Whichever of those fields is handled first loads it into
     * this volatile cache.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Car object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("number");
      // Null strings are written as explicit JSON nulls, so every key always appears in the
      // output.
      if (object.getNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getNumber());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("brand");
      if (object.getBrand() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getBrand());
      }
      jsonWriter.name("seats");
      {
        // The int getter is boxed for the Integer adapter, so seats never produces a JSON null
        // here.
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.getSeats());
      }
      jsonWriter.name("luggage");
      {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.getLuggage());
      }
      jsonWriter.name("year");
      {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.getYear());
      }
      // The output always has all six keys, in the order number, type, brand, seats, luggage,
      // year.
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Only a label for debugging; it plays no part in conversion.
      return "TypeAdapter(" + "Car" + ")";
    }

    @Override
    public Car read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Car rather than an object full of defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String number = null;
      String type = null;
      String brand = null;
      // Defaults stand in for absent keys. Input {"number":"AB1","seats":4} gives type and brand
      // null and luggage and year 0, which cannot be told apart from a car really reporting zero.
      int seats = 0;
      int luggage = 0;
      int year = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here, before the switch. This also keeps the Integer adapter
        // from returning null and failing when the value is unboxed into an int below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            number = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "brand": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            brand = stringAdapter.read(jsonReader);
            break;
          }
          case "seats": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            seats = integerAdapter.read(jsonReader);
            break;
          }
          case "luggage": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            luggage = integerAdapter.read(jsonReader);
            break;
          }
          case "year": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            year = integerAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped, value and all, so added server fields are ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Key order in the input does not matter. The constructor gets whatever each key last set,
      // so a repeated key keeps its later value.
      return new ParcelableCar(number, type, brand, seats, luggage, year);
    }
  }
}
