/*
 * Converts ResponseDataAddFavourite values to and from JSON using Gson's streaming reader and
 * writer. The four field values are passed up to BaseAddFavouriteResponse, which stores them.
 * GsonTypeAdapter.write emits one object with the keys status, favourite_id, code and message.
 * GsonTypeAdapter.read accepts those keys in any order, ignores keys it does not know, and builds
 * an AddFavouriteResponseValue. Each field type's adapter is fetched from the shared Gson the
 * first time it is needed and is kept in a field for later reads and writes.
 */
package com.aldelia.taxofon.data.model.http.response.add_favourite;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract, so the only instances shown come from AddFavouriteResponseValue, which adds Parcelable
 * support; this constructor only forwards the values to the base class.
 */
abstract class $AutoValue_ResponseDataAddFavourite extends BaseAddFavouriteResponse {

    $AutoValue_ResponseDataAddFavourite(
            boolean status,
            int favouriteId,
            ErrorCode code,
            String message) {
        super(status, favouriteId, code, message);
    }

    static final class GsonTypeAdapter extends TypeAdapter<ResponseDataAddFavourite> {
        private final Gson gson;
        /**
         * These caches start null, meaning the adapter has not been looked up yet; once set, they
         * are shared by both write and read.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<ErrorCode> codeAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ResponseDataAddFavourite object) throws IOException {
            // A null response is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            // The volatile field is copied into a local so it is read once; on first use the
            // adapter is fetched from Gson and stored back.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            // status and favourite_id are primitives, so they are always written, e.g. status
            // false with id 0 still yields "status":false,"favourite_id":0.
            booleanAdapter.write(jsonWriter, object.status());
            jsonWriter.name("favourite_id");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            integerAdapter.write(jsonWriter, object.favouriteId());
            jsonWriter.name("code");
            // Nullable fields are written as an explicit JSON null instead of being left out, so
            // every written object carries all four keys.
            if (object.code() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ErrorCode> errorCodeAdapter = this.codeAdapter;
                if (errorCodeAdapter == null) {
                    errorCodeAdapter = gson.getAdapter(ErrorCode.class);
                    this.codeAdapter = errorCodeAdapter;
                }
                errorCodeAdapter.write(jsonWriter, object.code());
            }
            jsonWriter.name("message");
            if (object.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.message());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ResponseDataAddFavourite" + ")";
        }

        @Override
        public ResponseDataAddFavourite read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as a null response, mirroring what write does for a null
            // object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These defaults survive for any key that is absent or null: status false, favouriteId
            // 0, code and message null.
            boolean status = false;
            int favouriteId = 0;
            ErrorCode code = null;
            String message = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and the field keeps its default, so
                // {"favourite_id":null} reads as favouriteId 0; this also keeps a null from being
                // unboxed into the boolean or int below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "status":
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        status = booleanAdapter.read(jsonReader);
                        break;
                    case "favourite_id":
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        favouriteId = integerAdapter.read(jsonReader);
                        break;
                    case "code":
                        TypeAdapter<ErrorCode> errorCodeAdapter = this.codeAdapter;
                        if (errorCodeAdapter == null) {
                            errorCodeAdapter = this.gson.getAdapter(ErrorCode.class);
                            this.codeAdapter = errorCodeAdapter;
                        }
                        code = errorCodeAdapter.read(jsonReader);
                        break;
                    case "message":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        message = stringAdapter.read(jsonReader);
                        break;
                    default:
                        // An unknown key has its whole value skipped, nested objects and arrays
                        // included, so extra fields in the JSON do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // If a key appears twice, the later value wins because each case just assigns.
            return new AddFavouriteResponseValue(
                    status,
                    favouriteId,
                    code,
                    message);
        }
    }

}
