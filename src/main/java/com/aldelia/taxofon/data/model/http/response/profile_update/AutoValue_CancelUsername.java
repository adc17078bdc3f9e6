/*
 * Concrete CancelUsername plus a Gson TypeAdapter that converts it to and from a JSON object
 * holding one "username" key. Writing emits that key with the value from getNewUsername. Reading
 * walks the object's keys, keeps the last non-null "username" string, skips everything else and
 * passes the result to the constructor, which throws NullPointerException when no such value was
 * found. The String adapter is fetched from the Gson instance lazily and cached for both
 * directions.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CancelUsername extends AbstractCancelUsername {

    AutoValue_CancelUsername(String newUsername) {
        super(newUsername);
    }

    static final class GsonTypeAdapter extends TypeAdapter<CancelUsername> {

        private final Gson gson;
        /**
         * Filled on first use by write or read, and volatile so a value set by one thread is seen
         * by others; a race only fetches the adapter twice.
         */
        private volatile TypeAdapter<String> string_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CancelUsername object) throws IOException {
            // A null object becomes JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("username");
            if (object.getNewUsername() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getNewUsername());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "CancelUsername" + ")";
        }
        @Override
        public CancelUsername read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String newUsername = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key with a JSON null value is consumed and ignored, so {"username":null}
                // leaves newUsername null and makes the constructor throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "username": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        newUsername = string_adapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_CancelUsername(newUsername);
        }

    }
}
