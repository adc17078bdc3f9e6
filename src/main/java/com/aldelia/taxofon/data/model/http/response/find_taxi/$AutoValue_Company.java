/*
 * Maps a company between JSON and Java objects with Gson. write emits id, name, logo, brand and
 * visible, and read turns such an object into an AutoCompany, whose Parcelable form is also shown
 * here. Integer, String and Boolean adapters are loaded from the Gson instance the first time a
 * field needs them, then cached in volatile fields for reuse across calls and threads. Missing or
 * null keys leave defaults, and unknown keys are skipped.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Company extends AutoValue_Company {

  $AutoValue_Company(
      int id,
      String name,
      String logo,
      String brand,
      boolean visible) {
    super(id, name, logo, brand, visible);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Company> {
    private final Gson gson;
    /**
     * Each cache starts null and is filled by the first read or write that reaches a field of its
     * type. A race between threads only repeats the lookup.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Company object) throws IOException {
      // A null company becomes a bare JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        // id is a primitive int, so it is always written as a number, 0 included.
        integerAdapter.write(jsonWriter, object.getId());
      }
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
      jsonWriter.name("logo");
      if (object.getLogo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLogo());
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
      jsonWriter.name("visible");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        // The boolean is written through the boxed Boolean adapter, giving true or false and never
        // null.
        booleanAdapter.write(jsonWriter, object.isVisible());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // A label used only when the adapter is printed.
      return "TypeAdapter(" + "Company" + ")";
    }

    @Override
    public Company read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for absent keys: {"id":7} reads as id 7, with name, logo and brand null and
      // visible false.
      int id = 0;
      String name = null;
      String logo = null;
      String brand = null;
      boolean visible = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the Integer and Boolean adapters never return
        // null for unboxing into id or visible.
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
            // The read stops with an exception if the Integer adapter cannot turn the value into
            // an int, such as a string of letters.
            id = integerAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "logo": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            logo = stringAdapter.read(jsonReader);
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
          case "visible": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            visible = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its value, arrays and nested objects
            // included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the concrete AutoCompany, which can also be written to a Parcel.
      return new AutoCompany(id, name, logo, brand, visible);
    }
  }
}
