/*
 * Converts socket payloads between JSON and SocketData objects through Gson. The abstract class
 * only forwards its nineteen constructor values to BaseSocketData. The nested GsonTypeAdapter does
 * the work: write emits one JSON object with fixed snake_case keys, and read accepts those keys in
 * any order, fills local variables and passes them to the SocketDataImpl constructor. Both
 * directions look up the Gson adapter for each value type on first use and keep it in a volatile
 * field that later calls reuse, so an adapter instance stays tied to the Gson it was built with.
 */
package com.aldelia.taxofon.data.model.socket;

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
 * Holds no state of its own; every value goes straight to BaseSocketData, and JSON handling lives
 * only in the nested adapter.
 */
abstract class $AutoValue_Data extends BaseSocketData {

    /**
     * Arguments are passed on in exactly the order received, and several neighbours share a type
     * (four doubles, five ints, three booleans), so swapping two of them, for example orderId and
     * offerId, would still compile but store values under the wrong getters.
     */
    $AutoValue_Data(
            boolean status,
            double latitude,
            double longitude,
            double rangeToClient,
            int timeToClient,
            int rangeLimit,
            boolean allowToCancelOrder,
            float bearing,
            double fixedPrice,
            List<Address2> path,
            Order order,
            Taxi driver,
            int orderId,
            int offerId,
            int taxiId,
            String message,
            boolean rate,
            String rateMessage,
            ErrorCode code) {
        super(status, latitude, longitude, rangeToClient, timeToClient, rangeLimit, allowToCancelOrder, bearing, fixedPrice, path, order, driver, orderId, offerId, taxiId, message, rate, rateMessage, code);
    }

    /**
     * Serializes any SocketData on write but builds only SocketDataImpl on read. A write followed
     * by a read therefore gives back equal field values, not the same concrete class.
     */
    static final class GsonTypeAdapter extends TypeAdapter<SocketData> {

        /**
         * Source of every delegate adapter below. Registered custom adapters for Boolean, Double,
         * Address2 and the other types take effect through this instance.
         */
        private final Gson gson;
        /**
         * These caches start null and are filled lazily on first use. Being volatile, a delegate
         * stored by one thread is seen by others. Two threads arriving together may both call
         * getAdapter, and the later store simply replaces the earlier one.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * One cache serves four keys: latitude, longitude, range_to_client and fixed_price.
         * Whichever of them is handled first fills it for the rest.
         */
        private volatile TypeAdapter<Double> doubleAdapter;
        /**
         * Shared by time_to_client, range_limit, order_id, offer_id and taxi_id.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Float> floatAdapter;
        /**
         * Needs the full generic type List of Address2 so Gson can adapt each element, not a raw
         * List.
         */
        private volatile TypeAdapter<List<Address2>> pathAdapter;
        private volatile TypeAdapter<Order> orderAdapter;
        private volatile TypeAdapter<Taxi> driverAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Despite its name, this cache is used only for the "code" key, holding an ErrorCode.
         */
        private volatile TypeAdapter<ErrorCode> statusCodeAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Key order in the output is fixed, from status through code. Every key is always written,
         * with null references emitted as explicit JSON nulls rather than omitted.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, SocketData object) throws IOException {
            // A null SocketData becomes a bare JSON null instead of an empty object, which read
            // turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            // Copies the volatile field into a local so the null check and the write use the same
            // reference, and the field is read only once on the fast path.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            // The primitive-backed values (status, coordinates, ids, bearing, price, rate) are
            // written with no null check, so they always produce a JSON value, even when it is
            // false or 0.
            booleanAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.name("latitude");
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.getLatitude());
            jsonWriter.name("longitude");
            TypeAdapter<Double> doubleAdapter1 = this.doubleAdapter;
            if (doubleAdapter1 == null) {
                doubleAdapter1 = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter1;
            }
            doubleAdapter1.write(jsonWriter, object.getLongitude());
            jsonWriter.name("range_to_client");
            TypeAdapter<Double> doubleAdapter2 = this.doubleAdapter;
            if (doubleAdapter2 == null) {
                doubleAdapter2 = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter2;
            }
            doubleAdapter2.write(jsonWriter, object.getRangeToClient());
            jsonWriter.name("time_to_client");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            integerAdapter.write(jsonWriter, object.getTimeToClient());
            jsonWriter.name("range_limit");
            TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
                integerAdapter1 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter1;
            }
            integerAdapter1.write(jsonWriter, object.getRangeLimit());
            jsonWriter.name("allow_to_cancel_order");
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
                booleanAdapter1 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter1;
            }
            booleanAdapter1.write(jsonWriter, object.getAllowToCancelOrder());
            jsonWriter.name("bearing");
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                floatAdapter = gson.getAdapter(Float.class);
                this.floatAdapter = floatAdapter;
            }
            floatAdapter.write(jsonWriter, object.getBearing());
            jsonWriter.name("fixed_price");
            TypeAdapter<Double> doubleAdapter3 = this.doubleAdapter;
            if (doubleAdapter3 == null) {
                doubleAdapter3 = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter3;
            }
            doubleAdapter3.write(jsonWriter, object.getFixedPrice());
            jsonWriter.name("path");
            // The name is written before the null test so the key is present either way. Each
            // reference field (path, order, driver, message, rate_message, code) follows this
            // pattern, producing for example "path":null.
            if (object.getPath() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Address2>> pathAdapter = this.pathAdapter;
                if (pathAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard-typed token, so the raw cast,
                    // covered by the unchecked suppression, lets the result be stored as a List of
                    // Address2 adapter.
                    pathAdapter = gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, Address2.class));
                    this.pathAdapter = pathAdapter;
                }
                pathAdapter.write(jsonWriter, object.getPath());
            }
            jsonWriter.name("order");
            if (object.getOrder() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Order> orderAdapter = this.orderAdapter;
                if (orderAdapter == null) {
                    orderAdapter = gson.getAdapter(Order.class);
                    this.orderAdapter = orderAdapter;
                }
                orderAdapter.write(jsonWriter, object.getOrder());
            }
            jsonWriter.name("driver");
            if (object.getDriver() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Taxi> driverAdapter = this.driverAdapter;
                if (driverAdapter == null) {
                    driverAdapter = gson.getAdapter(Taxi.class);
                    this.driverAdapter = driverAdapter;
                }
                driverAdapter.write(jsonWriter, object.getDriver());
            }
            jsonWriter.name("order_id");
            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
                integerAdapter2 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter2;
            }
            integerAdapter2.write(jsonWriter, object.getOrderId());
            jsonWriter.name("offer_id");
            TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
                integerAdapter3 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter3;
            }
            integerAdapter3.write(jsonWriter, object.getOfferId());
            jsonWriter.name("taxi_id");
            TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
            if (integerAdapter4 == null) {
                integerAdapter4 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter4;
            }
            integerAdapter4.write(jsonWriter, object.getTaxiId());
            jsonWriter.name("message");
            if (object.getMessage() == null) {
                jsonWriter.nullValue();
            } else {
                // message and rate_message share one String cache, so the first non-null string of
                // either fills it for both.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getMessage());
            }
            jsonWriter.name("rate");
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter2;
            }
            booleanAdapter2.write(jsonWriter, object.getRate());
            jsonWriter.name("rate_message");
            if (object.getRateMessage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getRateMessage());
            }
            jsonWriter.name("code");
            if (object.getCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ErrorCode> statusCodeAdapter = this.statusCodeAdapter;
                if (statusCodeAdapter == null) {
                    statusCodeAdapter = gson.getAdapter(ErrorCode.class);
                    this.statusCodeAdapter = statusCodeAdapter;
                }
                statusCodeAdapter.write(jsonWriter, object.getCode());
            }
            // Closes the object opened at the start. Any exception thrown by a delegate midway
            // leaves the writer inside an unfinished object.
            jsonWriter.endObject();
        }

        /**
         * Gives a readable label in debug output and Gson error messages instead of the default
         * object identity.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "Data" + ")";
        }

        /**
         * Tolerant reader: keys may come in any order, may be missing or may be null, and unknown
         * keys are ignored.
         */
        @Override
        @SuppressWarnings("unchecked")
        public SocketData read(JsonReader jsonReader) throws IOException {
            // Consumes the null token so the reader moves past it before returning. Without
            // nextNull the caller's next read would find the same token again.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();

            // These defaults survive for any key that is missing or null. For example,
            // {"status":true} yields latitude 0.0, orderId 0 and path null, which cannot be told
            // apart from a payload that really sent 0 or false.
            boolean status = false;
            double latitude = 0.0;
            double longitude = 0.0;
            double rangeToClient = 0.0;
            int timeToClient = 0;
            int rangeLimit = 0;
            boolean allowToCancelOrder = false;
            float bearing = 0f;
            double fixedPrice = 0.0;
            List<Address2> path = null;
            Order order = null;
            Taxi driver = null;
            int orderId = 0;
            int offerId = 0;
            int taxiId = 0;
            String message = null;
            boolean rate = false;
            String rateMessage = null;
            ErrorCode code = null;

            // Each key simply overwrites its local. With a duplicate such as
            // {"taxi_id":3,"taxi_id":7}, the last value wins, giving taxiId 7.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here, before the switch. Primitive locals thus keep
                // their defaults instead of unboxing a null, and a later non-null duplicate can
                // still set them. For example, {"bearing":null} leaves bearing at 0f.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive on the snake_case names used by write, so
                // "orderId" or "Order_id" would fall to the default branch.
                switch (_name) {
                    case "status": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        status = booleanAdapter.read(jsonReader);
                        // continue returns to the while loop rather than falling through to the
                        // next case, and the same holds in every branch.
                        continue;
                    }
                    case "latitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        latitude = doubleAdapter.read(jsonReader);
                        continue;
                    }
                    case "longitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        longitude = doubleAdapter.read(jsonReader);
                        continue;
                    }
                    case "range_to_client": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        rangeToClient = doubleAdapter.read(jsonReader);
                        continue;
                    }
                    case "time_to_client": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        timeToClient = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "range_limit": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        rangeLimit = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "allow_to_cancel_order": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        allowToCancelOrder = booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "bearing": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = gson.getAdapter(Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        bearing = floatAdapter.read(jsonReader);
                        continue;
                    }
                    case "fixed_price": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        fixedPrice = doubleAdapter.read(jsonReader);
                        continue;
                    }
                    // Uses the same generic-typed delegate as write, so a JSON array maps element
                    // by element to Address2. Any other JSON shape is left to that delegate to
                    // reject.
                    case "path": {
                        TypeAdapter<List<Address2>> pathAdapter = this.pathAdapter;
                        if (pathAdapter == null) {
                            pathAdapter = gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, Address2.class));
                            this.pathAdapter = pathAdapter;
                        }
                        path = pathAdapter.read(jsonReader);
                        continue;
                    }
                    case "order": {
                        TypeAdapter<Order> orderAdapter = this.orderAdapter;
                        if (orderAdapter == null) {
                            orderAdapter = gson.getAdapter(Order.class);
                            this.orderAdapter = orderAdapter;
                        }
                        order = orderAdapter.read(jsonReader);
                        continue;
                    }
                    case "driver": {
                        TypeAdapter<Taxi> driverAdapter = this.driverAdapter;
                        if (driverAdapter == null) {
                            driverAdapter = gson.getAdapter(Taxi.class);
                            this.driverAdapter = driverAdapter;
                        }
                        driver = driverAdapter.read(jsonReader);
                        continue;
                    }
                    case "order_id": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        orderId = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "offer_id": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        offerId = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "taxi_id": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        taxiId = integerAdapter.read(jsonReader);
                        continue;
                    }

                    case "message": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        message = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "rate": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        rate = booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "rate_message": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        rateMessage = stringAdapter.read(jsonReader);
                        continue;
                    }

                    case "code": {
                        TypeAdapter<ErrorCode> statusCodeAdapter = this.statusCodeAdapter;
                        if (statusCodeAdapter == null) {
                            statusCodeAdapter = gson.getAdapter(ErrorCode.class);
                            this.statusCodeAdapter = statusCodeAdapter;
                        }
                        // Delegates to whatever adapter Gson holds for ErrorCode, so how the code
                        // value is represented in JSON is decided there, not here.
                        code = statusCodeAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // skipValue discards a whole unknown value, including nested objects or
                        // arrays. For example, {"extra":{"a":[1,2]},"rate":true} still reads rate
                        // as true.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // Requires the reader to be at the closing brace, which holds once hasNext is false,
            // and consumes it so an enclosing array or object can continue.
            jsonReader.endObject();
            // Argument order must mirror the constructor parameter order. Same-typed neighbours
            // such as orderId, offerId and taxiId would compile even if swapped.
            return new SocketDataImpl(
                    status,
                    latitude,
                    longitude,
                    rangeToClient,
                    timeToClient,
                    rangeLimit,
                    allowToCancelOrder,
                    bearing,
                    fixedPrice,
                    path,
                    order,
                    driver,
                    orderId,
                    offerId,
                    taxiId,
                    message,
                    rate,
                    rateMessage,
                    code
            );
        }
    }

}
