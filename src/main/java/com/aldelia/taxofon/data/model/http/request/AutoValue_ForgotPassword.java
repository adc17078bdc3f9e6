/*
 * Serializes a forgotten-password request, which holds one string under the key username, and
 * parses that shape back into an AutoValue_ForgotPassword. Gson's String adapter is fetched on
 * first use and cached in a field that both directions share.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ForgotPassword extends AbstractForgotPassword {

    AutoValue_ForgotPassword(
            String username) {
        super(username);
    }

    static final class GsonTypeAdapter extends TypeAdapter<ForgotPassword> {

        private final Gson gson;
        /**
         * Volatile lazy cache, so an adapter stored by one thread is seen by others; a race only
         * causes an extra getAdapter call.
         */
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void write(JsonWriter jsonWriter, ForgotPassword object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("username");
            // A null username is written as JSON null, or dropped with its name when the writer
            // omits nulls, leaving {}.
            if (object.getUsername() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getUsername());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ForgotPassword" + ")";
        }

        @Override
        @SuppressWarnings("rawtypes")
        public ForgotPassword read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String username = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so username stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "username": {
                        TypeAdapter<String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                        }
                        username = string_adapter.read(jsonReader);
                        break;
                    }
                    // Any other key is skipped with its whole value, so extra fields are
                    // tolerated.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A missing or null username gives an object whose username is null; an empty string
            // is kept as it is.
            return new AutoValue_ForgotPassword(
                    username);
        }
    }
}
