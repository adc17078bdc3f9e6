/*
 * Converts an association between JSON and Java objects through Gson. write emits an object with
 * name and visible keys, and read consumes such an object and builds a ParcelableAssociation. The
 * String and Boolean adapters are fetched from the shared Gson instance on first use and cached in
 * volatile fields, so later calls skip the lookup.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Association extends AutoValue_Association {

  $AutoValue_Association(
      String name,
      boolean visible) {
    super(name, visible);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Association> {
    private final Gson gson;
    /**
     * Volatile so that an adapter cached by one thread is seen by others. Two threads racing here
     * may each fetch it, which only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Association object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      // A null name is still written, as an explicit "name": null entry, rather than being
      // omitted.
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("visible");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getVisible());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Association" + ")";
    }

    @Override
    public Association read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      boolean visible = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys whose value is JSON null are consumed and ignored, so the field keeps its default.
        // For {"name":null,"visible":true} the result has name null and visible true.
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
          case "visible": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            visible = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, nested objects included, so extra
            // server fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelableAssociation(name, visible);
    }
  }
}
