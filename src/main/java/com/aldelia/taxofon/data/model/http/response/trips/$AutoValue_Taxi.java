/*
 * Describes a taxi (id, plate number, brand, year and driver name) and converts it to and from
 * JSON with Gson. The nested adapter writes the keys id, plate_number, brand, year and
 * driver_name, and reads them back into a ParcelTaxi. Only two cached element adapters exist: one
 * Integer adapter shared by id and year, and one String adapter shared by the three text fields.
 * Each is filled from the shared Gson on first use.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Taxi extends TaxiImpl {

  $AutoValue_Taxi(
      int id,
      String plateNumber,
      String brand,
      int year,
      String driverName) {
    super(id, plateNumber, brand, year, driverName);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Taxi> {

    private final Gson gson;
    /**
     * Shared by both int fields. Whichever of id or year is handled first stores the adapter, and
     * the other reuses it.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Taxi object) throws IOException {
      // A null taxi is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      // id and year are primitive ints, so they are always written. Zero is written as 0, never
      // omitted.
      integerAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("plate_number");
      if (object.getPlateNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPlateNumber());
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
      jsonWriter.name("year");
      // yearAdapter is only a local name. It reads and fills the same integerAdapter field used
      // for id, so on a typical call the lookup has already happened.
      TypeAdapter<Integer> yearAdapter = this.integerAdapter;
      if (yearAdapter == null) {
        this.integerAdapter = yearAdapter = gson.getAdapter(Integer.class);
      }
      yearAdapter.write(jsonWriter, object.getYear());
      jsonWriter.name("driver_name");
      if (object.getDriverName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDriverName());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Taxi" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public Taxi read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object maps to a null Taxi.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for absent or null keys. For example, {"id":7,"brand":null} yields id 7, year 0,
      // and null plate, brand and driver name.
      int id = 0;
      String plateNumber = null;
      String brand = null;
      int year = 0;
      String driverName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values here leaves the defaults in place. It also keeps a null Integer
        // from being unboxed into id or year, which would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            id = integerAdapter.read(jsonReader);
            break;
          }
          case "plate_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            plateNumber = stringAdapter.read(jsonReader);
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
          case "year": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer is unboxed into the int year, so a fractional or oversized JSON number
            // fails in the Integer adapter.
            year = integerAdapter.read(jsonReader);
            break;
          }
          case "driver_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            driverName = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped entirely. When a key repeats, its later value wins.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built from collected values with no check for required keys.
      return new ParcelTaxi(
          id,
          plateNumber,
          brand,
          year,
          driverName);
    }
  }
}
