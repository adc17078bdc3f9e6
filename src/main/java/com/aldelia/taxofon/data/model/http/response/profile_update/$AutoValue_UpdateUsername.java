/*
 * Reads and writes a single username string as the JSON object with key "username" through Gson,
 * using a String adapter taken lazily from the supplied Gson. A null object maps to JSON null in
 * both directions. A missing or null username key gives a ParcelableUpdateUsername with a null
 * username, and any other key is skipped.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateUsername extends AbstractUpdateUsername {

  $AutoValue_UpdateUsername(
      String username) {
    super(username);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UpdateUsername> {
    private final Gson gson;
    /**
     * The adapter is filled on first use and then reused. Volatile makes the cached adapter
     * visible to other threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateUsername object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("username");
      // A null username is still written as "username":null, so the key is always present in the
      // output.
      if (object.getUsername() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUsername());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UpdateUsername" + ")";
    }

    @Override
    public UpdateUsername read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // This stays null when the key is absent or null. For example, {"other":1} yields a null
      // username.
      String username = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "username": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            username = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelableUpdateUsername(username);
    }
  }
}
