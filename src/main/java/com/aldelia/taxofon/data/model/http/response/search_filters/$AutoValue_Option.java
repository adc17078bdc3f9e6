/*
 * Converts Option values to and from JSON for Gson, and passes the six option values up to
 * OptionValue. GsonTypeAdapter writes an object with the keys title, value, icon, selected,
 * disabled and disabled_reason, and reads the same keys back in any order into a new
 * AutoValue_Option. The String and Boolean adapters are fetched from the Gson instance on first
 * use, then kept in fields that write and read share.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Option extends OptionValue {

    $AutoValue_Option(
            String title,
            String value,
            String iconUrl,
            boolean selected,
            boolean disabled,
            String disabledReason) {
        // Values reach OptionValue in this order: title, value, iconUrl, selected, disabled,
        // disabledReason.
        super(title, value, iconUrl, selected, disabled, disabledReason);
    }

    /**
     * One adapter instance serves many calls; it keeps no per-call state, only the cached delegate
     * adapters.
     */
    static final class GsonTypeAdapter extends TypeAdapter<Option> {

        private final Gson gson;
        /**
         * Volatile so that a thread sees an adapter another thread stored. If two threads race,
         * each fetches one from Gson and the later store replaces the earlier.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, Option object) throws IOException {
            // A null Option becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            // Null strings are written as explicit nulls, so the key still appears; read treats
            // such a null as absent.
            if (object.getTitle() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the field into a local reads the volatile once, so the null check and
                // the write use the same adapter.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.getTitle());
            }
            jsonWriter.name("value");
            if (object.getValue() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.getValue());
            }
            // iconUrl is written under the key icon, and read maps that same key back to iconUrl,
            // so a round trip keeps it.
            jsonWriter.name("icon");
            if (object.getIconUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.getIconUrl());
            }
            // Both flags are primitives, so selected and disabled are always written as true or
            // false, with no null branch.
            jsonWriter.name("selected");
            {
                TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
                if (boolean__adapter == null) {
                    this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
                }
                boolean__adapter.write(jsonWriter, object.getSelected());
            }
            jsonWriter.name("disabled");
            {
                TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
                if (boolean__adapter == null) {
                    this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
                }
                boolean__adapter.write(jsonWriter, object.getDisabled());
            }
            jsonWriter.name("disabled_reason");
            if (object.getDisabledReason() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.getDisabledReason());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Option read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null Option, not one filled with
            // defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String title = null;
            String value = null;
            String iconUrl = null;
            // These are the values for keys that are missing or null: strings stay null and both
            // flags stay false.
            boolean selected = false;
            boolean disabled = false;
            String disabledReason = null;
            // Keys may come in any order, and a repeated key keeps its last value. For example,
            // {"title":"A","icon":null,"selected":true,"extra":5} yields title A, iconUrl null,
            // selected true and disabled false, with extra skipped.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped before the switch. This keeps the field at
                // its default and means the Boolean reads below never unbox a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "title": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        title = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "value": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        value = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "icon": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        iconUrl = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "selected": {
                        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
                        if (boolean__adapter == null) {
                            this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
                        }
                        selected = boolean__adapter.read(jsonReader);
                        break;
                    }
                    case "disabled": {
                        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
                        if (boolean__adapter == null) {
                            this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
                        }
                        disabled = boolean__adapter.read(jsonReader);
                        break;
                    }
                    case "disabled_reason": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        disabledReason = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value, nested objects
                        // included, so extra fields in the input do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result is an AutoValue_Option, not an instance of this class.
            return new AutoValue_Option(title, value, iconUrl, selected, disabled, disabledReason);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Option" + ")";
        }
    }

}
