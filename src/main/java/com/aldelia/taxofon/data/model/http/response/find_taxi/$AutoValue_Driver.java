/*
 * Maps a driver between JSON and Java objects with Gson, reading into a ParcelableDriver. The JSON
 * keys phone_number and avg_rating differ from the Java names phoneNumber and avgRating, so
 * renaming either side means changing these key strings. String, List<String> and Double adapters
 * are fetched from the Gson instance on first use and cached in volatile fields.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Driver extends AutoValue_Driver {

  $AutoValue_Driver(
      String name,
      String phoneNumber,
      List<String> langs,
      double avgRating) {
    super(name, phoneNumber, langs, avgRating);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Driver> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Holds the adapter for a list of strings. It is obtained through TypeToken.getParameterized
     * because a generic type such as List<String> has no class literal to pass to getAdapter.
     */
    private volatile TypeAdapter<List<String>> list__stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Driver object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("langs");
      // A null list is written as JSON null, while an empty list is written as [].
      if (object.getLangs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__stringAdapter = this.list__stringAdapter;
        if (list__stringAdapter == null) {
          // getAdapter returns an adapter typed by the token's unknown parameter. The cast to
          // TypeAdapter<List<String>> is therefore unchecked, which is why write and read suppress
          // that warning.
          this.list__stringAdapter = list__stringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        list__stringAdapter.write(jsonWriter, object.getLangs());
      }
      jsonWriter.name("avg_rating");
      {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
        }
        // avgRating is a primitive double, so this key always carries a number.
        doubleAdapter.write(jsonWriter, object.getAvgRating());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Driver" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Driver read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      String phoneNumber = null;
      // langs stays null when the key is absent or null, so callers see null rather than an empty
      // list. {"name":"A"} yields phoneNumber null, langs null and avgRating 0.0.
      List<String> langs = null;
      double avgRating = 0.0d;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped here, which keeps the Double adapter from returning null into
        // avgRating.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            phoneNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "langs": {
            TypeAdapter<List<String>> list__stringAdapter = this.list__stringAdapter;
            if (list__stringAdapter == null) {
              this.list__stringAdapter = list__stringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            // Elements are read by Gson's String adapter, so a null entry inside the array stays
            // as a null element of the list.
            langs = list__stringAdapter.read(jsonReader);
            break;
          }
          case "avg_rating": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            avgRating = doubleAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any key not listed is skipped together with its value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Fields are passed in constructor order, whatever order the keys appeared in the JSON.
      return new ParcelableDriver(name, phoneNumber, langs, avgRating);
    }
  }
}
