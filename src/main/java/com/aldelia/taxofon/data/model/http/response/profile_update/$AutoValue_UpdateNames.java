/*
 * Serialises a first-name and last-name pair to and from JSON with Gson, under the keys first_name
 * and last_name. write always emits both keys and uses JSON null for a missing name. read fills
 * the two fields from whichever keys are present, ignores nulls and unknown keys, and then builds
 * an UpdateNamesModel. One String adapter, fetched lazily from the supplied Gson, serves both
 * fields in both directions.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateNames extends AbstractUpdateNames {

  $AutoValue_UpdateNames(
      String firstName,
      String lastName) {
    super(firstName, lastName);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UpdateNames> {
    private final Gson gson;
    /**
     * This stays null until first used. Volatile ensures a value stored by one thread is seen by
     * the others.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateNames object) throws IOException {
      // A null UpdateNames is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first_name");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("last_name");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLastName());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UpdateNames" + ")";
    }

    @Override
    public UpdateNames read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both names start as null, so {} or {"first_name":null} yields an UpdateNamesModel with
      // null names rather than a null result.
      String firstName = null;
      String lastName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value.
        switch (_name) {
          case "first_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            firstName = stringAdapter.read(jsonReader);
            break;
          }
          case "last_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            lastName = stringAdapter.read(jsonReader);
            break;
          }
          // Keys other than the two names are skipped along with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is always an UpdateNamesModel, whatever concrete type was serialised.
      return new UpdateNamesModel(firstName, lastName);
    }
  }
}
