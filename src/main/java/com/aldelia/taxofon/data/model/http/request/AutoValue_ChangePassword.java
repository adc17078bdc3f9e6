/*
 * Converts a password-change request to and from a JSON object with the keys previous_password,
 * password and repeat_password. The nested adapter writes the three strings in that fixed order
 * and reads them back in any order into a new AutoValue_ChangePassword. Both directions get Gson's
 * String adapter on first need and keep it in one shared field, so later calls reuse it instead of
 * looking it up again.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChangePassword extends AbstractChangePassword {

    AutoValue_ChangePassword(
            String previousPassword,
            String password,
            String repeatPassword) {
        super(previousPassword, password, repeatPassword);
    }

    /**
     * Gson adapter for ChangePassword. The Gson instance given to the constructor is used only to
     * look up the String adapter.
     */
    static final class GsonTypeAdapter extends TypeAdapter<ChangePassword> {

        private final Gson gson;
        /**
         * Lazily filled cache shared by write and read. It is volatile so a value set on one
         * thread is seen by others; two threads racing only means getAdapter is called more than
         * once.
         */
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void write(JsonWriter jsonWriter, ChangePassword object) throws IOException {
            // A null request becomes a bare JSON null rather than an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("previous_password");
            // A null field is written as JSON null. With a JsonWriter whose serializeNulls setting
            // is off, the name is dropped too, so the key disappears from the output.
            if (object.getPreviousPassword() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getPreviousPassword());
            }
            jsonWriter.name("password");
            if (object.getPassword() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getPassword());
            }
            jsonWriter.name("repeat_password");
            if (object.getRepeatPassword() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getRepeatPassword());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ChangePassword" + ")";
        }

        @Override
        @SuppressWarnings("rawtypes")
        public ChangePassword read(JsonReader jsonReader) throws IOException {
            // Mirrors the null case in write, so a JSON null reads back as a null request.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String previousPassword = null;
            String password = null;
            String repeatPassword = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit null values are consumed and ignored, so the local stays null;
                // {"password":null} gives the same result as leaving the key out.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys may arrive in any order. If a key repeats, the later value overwrites the
                // earlier one.
                switch (_name) {
                    case "previous_password": {
                        TypeAdapter<String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                        }
                        previousPassword = string_adapter.read(jsonReader);
                        break;
                    }
                    case "password": {
                        TypeAdapter<String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                        }
                        password = string_adapter.read(jsonReader);
                        break;
                    }
                    case "repeat_password": {
                        TypeAdapter<String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            this.stringAdapter = string_adapter = gson.getAdapter(String.class);
                        }
                        repeatPassword = string_adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped with their whole value, nested objects and arrays
                    // included, so extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Missing keys leave nulls: {"password":"a"} gives null previousPassword and
            // repeatPassword. Nothing here checks that password and repeatPassword match.
            return new AutoValue_ChangePassword(
                    previousPassword,
                    password,
                    repeatPassword);
        }
    }
}
