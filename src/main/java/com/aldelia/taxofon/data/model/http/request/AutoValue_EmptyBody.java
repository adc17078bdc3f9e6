/*
 * Serializes a request body that carries no fields. Writing a non-null value yields {}. Reading
 * accepts any JSON object, discards its contents and returns a new AutoValue_EmptyBody.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmptyBody extends $AutoValue_EmptyBody {

    AutoValue_EmptyBody() {

    }

    static final class GsonTypeAdapter extends TypeAdapter<EmptyBody> {

        /**
         * The Gson argument is accepted but not stored, since there are no nested values to
         * delegate.
         */
        GsonTypeAdapter(Gson gson) {
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void write(JsonWriter jsonWriter, EmptyBody object) throws IOException {
            // A null body is written as JSON null, not as {}.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "EmptyBody" + ")";
        }

        @Override
        @SuppressWarnings("rawtypes")
        public EmptyBody read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Every member is discarded, null or not, so {"a":1,"b":null} reads the same as
                // {}.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A fresh instance is built on every read.
            return new AutoValue_EmptyBody(
            );
        }
    }
}
