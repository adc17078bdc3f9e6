/*
 * Gson adapter for saved favourites in the get-favourites response. write turns a ServerFavourite
 * into an object with the keys favourite_id, location and favourite_name. read walks the keys in
 * any order, skips unknown and null-valued ones, and builds a ParcelableServerFavourite. The outer
 * class only forwards its fields to ServerFavouriteBase, which requires a non-null address.
 */
package com.aldelia.taxofon.data.model.http.response.get_favourites;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ServerFavourite extends ServerFavouriteBase {

    $AutoValue_ServerFavourite(
            int favouriteId,
            Address2 address,
            String name) {
        super(favouriteId, address, name);
    }

    static final class GsonTypeAdapter extends TypeAdapter<ServerFavourite> {

        private final Gson gson;
        /**
         * Each delegate adapter is fetched from gson on first use and cached. The volatile fields
         * make a cached adapter visible to other threads, and since each use copies the field to a
         * local first, a race can at worst fetch the same adapter twice.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Address2> addressAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ServerFavourite object) throws IOException {
            // A null favourite is written as JSON null instead of as an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("favourite_id");
            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = gson.getAdapter(Integer.class);
                integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(jsonWriter, object.getFavouriteId());
            jsonWriter.name("location");
            // A null location or name is written as an explicit JSON null, so the output always
            // contains all three keys.
            if (object.getLocation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Address2> addressTypeAdapter = addressAdapter;
                if (addressTypeAdapter == null) {
                    addressTypeAdapter = gson.getAdapter(Address2.class);
                    addressAdapter = addressTypeAdapter;
                }
                addressTypeAdapter.write(jsonWriter, object.getLocation());
            }
            jsonWriter.name("favourite_name");
            if (object.getFavouriteName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.getFavouriteName());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ServerFavourite" + ")";
        }

        @Override
        public ServerFavourite read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object gives a null result rather than an exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These defaults apply when a key is absent or null: id 0, address and name null.
            int favouriteId = 0;
            Address2 address = null;
            String favouriteName = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null-valued keys are consumed and ignored, so they keep the defaults above; for
                // example, "favourite_name": null leaves the name null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "favourite_id": {
                        TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = gson.getAdapter(Integer.class);
                            integerAdapter = integerTypeAdapter;
                        }
                        // The boxed Integer is unboxed into the int id. A null never reaches this
                        // point, because null tokens were skipped above.
                        favouriteId = integerTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "location": {
                        TypeAdapter<Address2> addressTypeAdapter = addressAdapter;
                        if (addressTypeAdapter == null) {
                            addressTypeAdapter = gson.getAdapter(Address2.class);
                            addressAdapter = addressTypeAdapter;
                        }
                        address = addressTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "favourite_name": {
                        TypeAdapter<String> strTypeAdapter = stringAdapter;
                        if (strTypeAdapter == null) {
                            strTypeAdapter = gson.getAdapter(String.class);
                            stringAdapter = strTypeAdapter;
                        }
                        favouriteName = strTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Keys other than the three known ones are skipped, so extra server fields do
                    // not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A missing or null location reaches the constructor as null, and ServerFavouriteBase
            // then throws NullPointerException, so that favourite fails the whole read.
            return new ParcelableServerFavourite(
                    favouriteId,
                    address,
                    favouriteName);
        }
    }
}
