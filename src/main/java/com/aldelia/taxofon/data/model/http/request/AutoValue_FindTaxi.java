/*
 * Converts a taxi-search request to and from a JSON object with the keys user_info, location,
 * destination, filters and fixed_price_asked. Nested values go through adapters that Gson
 * supplies; each is fetched on first need and kept in a field that write and read share. location
 * and destination use the same cached Address2 adapter. Write emits the keys in that fixed order.
 * Read takes them in any order, ignores unknown keys, and leaves absent or null ones at null or
 * false before building an AutoValue_FindTaxi.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FindTaxi extends AbstractFindTaxi {

    AutoValue_FindTaxi(
            UserInfo userInfo,
            Address2 location,
            Address2 destination,
            JsonObject filters,
            boolean isFixedPriceAsked) {
        super(userInfo, location, destination, filters, isFixedPriceAsked);
    }

    static final class GsonTypeAdapter extends TypeAdapter<FindTaxi> {

        /**
         * Used only to look up the adapters cached in the fields below.
         */
        private final Gson gson;
        private volatile TypeAdapter<UserInfo> userInfoAdapter;
        /**
         * One cache for both Address2 fields, location and destination.
         */
        private volatile TypeAdapter<Address2> locationAdapter;
        private volatile TypeAdapter<JsonObject> filtersAdapter;
        /**
         * Like the other caches, it is volatile so a lazily stored adapter is visible across
         * threads; a race only repeats the lookup.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void write(JsonWriter jsonWriter, FindTaxi object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user_info");
            // A null userInfo is written as JSON null, or dropped together with its name when the
            // writer omits nulls.
            if (object.getUserInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UserInfo> userInfo_adapter = this.userInfoAdapter;
                if (userInfo_adapter == null) {
                    this.userInfoAdapter = userInfo_adapter = gson.getAdapter(UserInfo.class);
                }
                userInfo_adapter.write(jsonWriter, object.getUserInfo());
            }
            jsonWriter.name("location");
            if (object.getLocation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Address2> location_adapter = this.locationAdapter;
                if (location_adapter == null) {
                    this.locationAdapter = location_adapter = gson.getAdapter(Address2.class);
                }
                location_adapter.write(jsonWriter, object.getLocation());
            }
            jsonWriter.name("destination");
            if (object.getDestination() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Address2> location_adapter = this.locationAdapter;
                if (location_adapter == null) {
                    this.locationAdapter = location_adapter = gson.getAdapter(Address2.class);
                }
                location_adapter.write(jsonWriter, object.getDestination());
            }
            jsonWriter.name("filters");
            // filters are written as a raw JsonObject tree, exactly as held, with no checks on its
            // contents.
            if (object.getFilters() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<JsonObject> filters_adapter = this.filtersAdapter;
                if (filters_adapter == null) {
                    this.filtersAdapter = filters_adapter = gson.getAdapter(JsonObject.class);
                }
                filters_adapter.write(jsonWriter, object.getFilters());
            }
            jsonWriter.name("fixed_price_asked");
            // The flag is a primitive, so it is always written, false included, and never as null.
            TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
            if (boolean_adapter == null) {
                this.booleanAdapter = boolean_adapter = gson.getAdapter(Boolean.class);
            }
            boolean_adapter.write(jsonWriter, object.isFixedPriceAsked());
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "FindTaxi" + ")";
        }

        @Override
        @SuppressWarnings("rawtypes")
        public FindTaxi read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            UserInfo userInfo = null;
            Address2 location = null;
            Address2 destination = null;
            JsonObject filters = null;
            // An absent or null fixed_price_asked reads as false.
            boolean isFixedPriceAsked = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON nulls here is what keeps the unboxing in the fixed_price_asked
                // case from failing on a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "user_info": {
                        TypeAdapter<UserInfo> userInfo_adapter = this.userInfoAdapter;
                        if (userInfo_adapter == null) {
                            this.userInfoAdapter = userInfo_adapter = gson.getAdapter(UserInfo.class);
                        }
                        userInfo = userInfo_adapter.read(jsonReader);
                        break;
                    }
                    case "location": {
                        TypeAdapter<Address2> location_adapter = this.locationAdapter;
                        if (location_adapter == null) {
                            this.locationAdapter = location_adapter = gson.getAdapter(Address2.class);
                        }
                        location = location_adapter.read(jsonReader);
                        break;
                    }
                    case "destination": {
                        // destination reads through locationAdapter; whichever of the two keys
                        // arrives first fills the cache.
                        TypeAdapter<Address2> location_adapter = this.locationAdapter;
                        if (location_adapter == null) {
                            this.locationAdapter = location_adapter = gson.getAdapter(Address2.class);
                        }
                        destination = location_adapter.read(jsonReader);
                        break;
                    }
                    case "filters": {
                        TypeAdapter<JsonObject> filters_adapter = this.filtersAdapter;
                        if (filters_adapter == null) {
                            this.filtersAdapter = filters_adapter = gson.getAdapter(JsonObject.class);
                        }
                        filters = filters_adapter.read(jsonReader);
                        break;
                    }
                    case "fixed_price_asked": {
                        TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
                        if (boolean_adapter == null) {
                            this.booleanAdapter = boolean_adapter = gson.getAdapter(Boolean.class);
                        }
                        isFixedPriceAsked = boolean_adapter.read(jsonReader);
                        break;
                    }
                    // Values of unknown keys are skipped whole.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Example: {"fixed_price_asked":true,"user_info":null,"location":{...}} yields
            // location from the Address2 adapter, isFixedPriceAsked true, and null userInfo,
            // destination and filters.
            return new AutoValue_FindTaxi(
                    userInfo,
                    location,
                    destination,
                    filters,
                    isFixedPriceAsked);
        }
    }
}
