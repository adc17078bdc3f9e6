/*
 * Maps an order-creation request to and from a JSON object with the keys user_info, taxi_id,
 * location, destination, filters, search_id and fixed_price_order. Object values (UserInfo,
 * Address2, and a raw Gson JsonObject for filters) are handed to adapters that Gson supplies on
 * first use and that are cached in fields. The two Address2 values share one cached adapter, and
 * the two int values share one Integer adapter. Writing emits the keys in the fixed order above.
 * Reading accepts them in any order, skips unknown keys, and fills absent or null ones with null,
 * 0 or false before building an AutoValue_CreateOrder.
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

final class AutoValue_CreateOrder extends AbstractCreateOrder {

    AutoValue_CreateOrder(
            UserInfo userInfo,
            int taxiId,
            Address2 location,
            Address2 destination,
            JsonObject filters,
            int searchId,
            boolean isFixedPriceOrder) {
        super(userInfo, taxiId, location, destination, filters, searchId, isFixedPriceOrder);
    }

    static final class GsonTypeAdapter extends TypeAdapter<CreateOrder> {

        /**
         * Used only to look up the per-type adapters cached in the fields below.
         */
        private final Gson gson;
        private volatile TypeAdapter<UserInfo> userInfoAdapter;
        /**
         * Shared by taxi_id and search_id in both write and read.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * This single cache serves both location and destination, since both are Address2.
         */
        private volatile TypeAdapter<Address2> locationAdapter;
        /**
         * filters pass through as a raw JsonObject tree, so their inner keys are not checked here.
         */
        private volatile TypeAdapter<JsonObject> filtersAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void write(JsonWriter jsonWriter, CreateOrder object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user_info");
            if (object.getUserInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UserInfo> userInfo_adapter = this.userInfoAdapter;
                if (userInfo_adapter == null) {
                    this.userInfoAdapter = userInfo_adapter = gson.getAdapter(UserInfo.class);
                }
                userInfo_adapter.write(jsonWriter, object.getUserInfo());
            }
            jsonWriter.name("taxi_id");
            // taxi_id is a primitive int, so unlike the object fields it is never written as null;
            // a value of 0 is written as 0.
            TypeAdapter<Integer> int__adapter = this.integerAdapter;
            if (int__adapter == null) {
                this.integerAdapter = int__adapter = gson.getAdapter(Integer.class);
            }
            int__adapter.write(jsonWriter, object.getTaxiId());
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
            if (object.getFilters() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<JsonObject> filters_adapter = this.filtersAdapter;
                if (filters_adapter == null) {
                    this.filtersAdapter = filters_adapter = gson.getAdapter(JsonObject.class);
                }
                filters_adapter.write(jsonWriter, object.getFilters());
            }
            jsonWriter.name("search_id");
            // Reads the same integerAdapter field, so if taxi_id already filled it, no second
            // lookup happens.
            TypeAdapter<Integer> int__adapter_1 = this.integerAdapter;
            if (int__adapter_1 == null) {
                this.integerAdapter = int__adapter_1 = gson.getAdapter(Integer.class);
            }
            int__adapter_1.write(jsonWriter, object.getSearchId());
            jsonWriter.name("fixed_price_order");
            TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
            if (boolean_adapter == null) {
                this.booleanAdapter = boolean_adapter = gson.getAdapter(Boolean.class);
            }
            // Worked example: taxiId 7, searchId 3, fixed price true and all object fields null
            // give
            // {"user_info":null,"taxi_id":7,"location":null,"destination":null,"filters":null,"search_id":3,"fixed_price_order":true}.
            // A writer that omits nulls gives only the three primitive keys.
            boolean_adapter.write(jsonWriter, object.isFixedPriceOrder());
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "CreateOrder" + ")";
        }

        @Override
        @SuppressWarnings("rawtypes")
        public CreateOrder read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            UserInfo userInfo = null;
            // Defaults for the primitives. A key that is absent or JSON null leaves 0 or false,
            // which cannot be told apart from a 0 or false that was actually sent.
            int taxiId = 0;
            Address2 location = null;
            Address2 destination = null;
            JsonObject filters = null;
            int searchId = 0;
            boolean isFixedPriceOrder = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping nulls here keeps the unboxing in the taxi_id, search_id and
                // fixed_price_order cases from ever meeting a JSON null.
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
                    case "taxi_id": {
                        TypeAdapter<Integer> int__adapter = this.integerAdapter;
                        if (int__adapter == null) {
                            this.integerAdapter = int__adapter = gson.getAdapter(Integer.class);
                        }
                        // The Integer result is unboxed into the int. With Gson's stock Integer
                        // adapter, a number that does not fit an int, such as 3000000000, makes
                        // read throw instead of wrapping around.
                        taxiId = int__adapter.read(jsonReader);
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
                    case "search_id": {
                        TypeAdapter<Integer> int__adapter_1 = this.integerAdapter;
                        if (int__adapter_1 == null) {
                            this.integerAdapter = int__adapter_1 = gson.getAdapter(Integer.class);
                        }
                        searchId = int__adapter_1.read(jsonReader);
                        break;
                    }
                    case "fixed_price_order": {
                        TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
                        if (boolean_adapter == null) {
                            this.booleanAdapter = boolean_adapter = gson.getAdapter(Boolean.class);
                        }
                        // The Boolean result is unboxed into the primitive flag.
                        isFixedPriceOrder = boolean_adapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are skipped together with their whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Example: {"taxi_id":7,"search_id":null,"extra":1} builds an order with taxiId 7,
            // searchId 0, isFixedPriceOrder false and every object field null.
            return new AutoValue_CreateOrder(
                    userInfo,
                    taxiId,
                    location,
                    destination,
                    filters,
                    searchId,
                    isFixedPriceOrder);
        }
    }
}
