/*
 * Concrete get-favourites response plus its Gson adapter. write emits status, favourites, code and
 * message in that order, and writes JSON null for missing objects. read accepts the keys in any
 * order, ignores unknown or null-valued ones, and returns a new instance of this class. The
 * favourites list goes through a list adapter that gson builds for List<ServerFavourite>, so each
 * element is handled by whatever adapter gson resolves for ServerFavourite.
 */
package com.aldelia.taxofon.data.model.http.response.get_favourites;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own; all fields, equality and hashing live in
 * ResponseDataGetFavouritesBase.
 */
final class AutoValue_ResponseDataGetFavourites extends ResponseDataGetFavouritesBase {

    AutoValue_ResponseDataGetFavourites(
            boolean status,
            List<ServerFavourite> favourites,
            ErrorCode errorCode,
            String errorMessage) {
        super(status, favourites, errorCode, errorMessage);
    }

    static final class GsonTypeAdapter extends TypeAdapter<ResponseDataGetFavourites> {

        private final Gson gson;
        /**
         * Each delegate adapter is looked up lazily and kept in a volatile field. Every use copies
         * the field to a local first, so concurrent callers can at most repeat a lookup and never
         * see a half-set value.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<List<ServerFavourite>> favouritesAdapter;
        private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
        private volatile TypeAdapter<String> messageAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, ResponseDataGetFavourites object)
                throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter;
            }
            // status is a primitive boolean, so it is always written as true or false and never as
            // null.
            booleanTypeAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.name("favourites");
            if (object.getFavourites() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ServerFavourite>> listTypeAdapter = favouritesAdapter;
                if (listTypeAdapter == null) {
                    // TypeToken.getParameterized keeps the element type, so gson picks an adapter
                    // for ServerFavourite instead of producing generic maps. The cast is unchecked
                    // because getAdapter returns a wildcard-typed adapter here.
                    listTypeAdapter = (TypeAdapter<List<ServerFavourite>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, ServerFavourite.class));
                    favouritesAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(jsonWriter, object.getFavourites());
            }
            // The error code goes under the JSON key "code" and its text under "message", which
            // differ from the getter names.
            jsonWriter.name("code");
            if (object.getErrorCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ErrorCode> errorCodeTypeAdapter = errorCodeAdapter;
                if (errorCodeTypeAdapter == null) {
                    errorCodeTypeAdapter = gson.getAdapter(ErrorCode.class);
                    errorCodeAdapter = errorCodeTypeAdapter;
                }
                errorCodeTypeAdapter.write(jsonWriter, object.getErrorCode());
            }
            jsonWriter.name("message");
            if (object.getErrorMessage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> messageTypeAdapter = messageAdapter;
                if (messageTypeAdapter == null) {
                    messageTypeAdapter = gson.getAdapter(String.class);
                    messageAdapter = messageTypeAdapter;
                }
                messageTypeAdapter.write(jsonWriter, object.getErrorMessage());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ResponseDataGetFavourites" + ")";
        }

        @SuppressWarnings("unchecked")
        @Override
        public ResponseDataGetFavourites read(JsonReader jsonReader) throws IOException {
            // JSON null for the whole response yields null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // An absent or null status reads as false, while an absent list, code or message stays
            // null; e.g. {"status":true} gives status true with favourites null.
            boolean status = false;
            List<ServerFavourite> favourites = null;
            ErrorCode errorCode = null;
            String message = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null-valued keys are consumed and ignored so that they keep those defaults.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "status": {
                        TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter;
                        }
                        status = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "favourites": {
                        TypeAdapter<List<ServerFavourite>> listTypeAdapter = favouritesAdapter;
                        if (listTypeAdapter == null) {
                            listTypeAdapter = (TypeAdapter<List<ServerFavourite>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, ServerFavourite.class));
                            favouritesAdapter = listTypeAdapter;
                        }
                        // An empty JSON array gives an empty list, which differs from the null
                        // kept when the key is missing.
                        favourites = listTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "code": {
                        TypeAdapter<ErrorCode> errorCodeTypeAdapter = errorCodeAdapter;
                        if (errorCodeTypeAdapter == null) {
                            errorCodeTypeAdapter = gson.getAdapter(ErrorCode.class);
                            errorCodeAdapter = errorCodeTypeAdapter;
                        }
                        errorCode = errorCodeTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        TypeAdapter<String> messageTypeAdapter = messageAdapter;
                        if (messageTypeAdapter == null) {
                            messageTypeAdapter = gson.getAdapter(String.class);
                            messageAdapter = messageTypeAdapter;
                        }
                        message = messageTypeAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unrecognized keys are skipped whole, including any nested objects or
                        // arrays.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Values are passed by position, so this order must match the constructor parameters
            // status, favourites, errorCode and errorMessage.
            return new AutoValue_ResponseDataGetFavourites(
                    status,
                    favourites,
                    errorCode,
                    message);
        }
    }
}
