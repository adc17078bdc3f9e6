/*
 * Converts order objects between JSON and Order instances through Gson. The abstract class
 * forwards its nine constructor values unchanged to BaseOrder. The nested GsonTypeAdapter writes
 * all nine keys in a fixed order and reads them back in any order into an OrderImpl. As in the
 * socket data adapter, each per-type delegate is fetched from Gson once and cached in a volatile
 * field shared by every key of that type.
 */
package com.aldelia.taxofon.data.model.socket;

import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Carries no fields or logic of its own; only the nested adapter below does any work.
 */
abstract class $AutoValue_Order extends BaseOrder {

    /**
     * Passes arguments through in the same order. distance, offerId, time and timeout are all
     * ints, so a mix-up among them would compile silently.
     */
    $AutoValue_Order(
            Address2 pickupPosition,
            Address2 destinationPosition,
            int distance,
            int offerId,
            OrderState state,
            int time,
            int timeout,
            PaymentMethod confirmedPayment,
            List<PaymentMethod> paymentMethods) {
        super(pickupPosition, destinationPosition, distance, offerId, state, time, timeout, confirmedPayment, paymentMethods);
    }

    /**
     * Writes any Order but reads back only OrderImpl instances, so a round trip preserves field
     * values rather than the concrete class.
     */
    static final class GsonTypeAdapter extends TypeAdapter<Order> {

        private final Gson gson;
        /**
         * One Address2 cache serves both pickup_position and destination_position.
         */
        private volatile TypeAdapter<Address2> positionAdapter;
        /**
         * Shared by distance, offer_id, time and timeout.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<OrderState> stateAdapter;
        /**
         * The single-value cache is used for confirmed_payment, while the list cache below handles
         * payment_methods, so each adapter is built for its own type.
         */
        private volatile TypeAdapter<PaymentMethod> paymentMethodAdapter;
        private volatile TypeAdapter<List<PaymentMethod>> paymentMethodListAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Order object) throws IOException {
            // A null Order is written as a bare JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("pickup_position");
            // The key is written before the null test so it appears in both branches.
            if (object.getPickupPosition() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Address2> positionAdapter = this.positionAdapter;
                if (positionAdapter == null) {
                    positionAdapter = gson.getAdapter(Address2.class);
                    this.positionAdapter = positionAdapter;
                }
                positionAdapter.write(jsonWriter, object.getPickupPosition());
            }
            jsonWriter.name("destination_position");
            if (object.getDestinationPosition() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Address2> positionAdapter1 = this.positionAdapter;
                if (positionAdapter1 == null) {
                    positionAdapter1 = gson.getAdapter(Address2.class);
                    this.positionAdapter = positionAdapter1;
                }
                positionAdapter1.write(jsonWriter, object.getDestinationPosition());
            }
            jsonWriter.name("distance");
            // The ints are written unconditionally, so an unset distance still appears as
            // "distance":0.
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            integerAdapter.write(jsonWriter, object.getDistance());
            jsonWriter.name("offer_id");
            TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
                integerAdapter1 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter1;
            }
            integerAdapter1.write(jsonWriter, object.getOfferId());
            jsonWriter.name("state");
            if (object.getState() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<OrderState> stateAdapter = this.stateAdapter;
                if (stateAdapter == null) {
                    stateAdapter = gson.getAdapter(OrderState.class);
                    this.stateAdapter = stateAdapter;
                }
                stateAdapter.write(jsonWriter, object.getState());
            }
            jsonWriter.name("time");
            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
                integerAdapter2 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter2;
            }
            integerAdapter2.write(jsonWriter, object.getTime());
            jsonWriter.name("timeout");
            TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
                integerAdapter3 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter3;
            }
            integerAdapter3.write(jsonWriter, object.getTimeout());
            jsonWriter.name("confirmed_payment");
            if (object.getConfirmedPayment() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PaymentMethod> paymentMethodAdapter = this.paymentMethodAdapter;
                if (paymentMethodAdapter == null) {
                    paymentMethodAdapter = gson.getAdapter(PaymentMethod.class);
                    this.paymentMethodAdapter = paymentMethodAdapter;
                }
                paymentMethodAdapter.write(jsonWriter, object.getConfirmedPayment());
            }
            jsonWriter.name("payment_methods");
            if (object.getPaymentMethods() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PaymentMethod>> paymentMethodListAdapter = this.paymentMethodListAdapter;
                if (paymentMethodListAdapter == null) {
                    // The raw TypeToken cast bridges getParameterized's wildcard result to a List
                    // of PaymentMethod adapter. The unchecked suppression on the method covers it.
                    paymentMethodListAdapter = gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, PaymentMethod.class));
                    this.paymentMethodListAdapter = paymentMethodListAdapter;
                }
                paymentMethodListAdapter.write(jsonWriter, object.getPaymentMethods());
            }
            jsonWriter.endObject();
        }

        /**
         * Gives the adapter a readable label in logs and Gson diagnostics.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "Order" + ")";
        }

        @Override
        @SuppressWarnings("unchecked")
        public Order read(JsonReader jsonReader) throws IOException {
            // Consumes the null token before returning so the caller's reader advances past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults for absent or null keys are null references and 0 ints. For example,
            // {"offer_id":5} gives offerId 5, distance 0 and state null.
            Address2 pickupPosition = null;
            Address2 destinationPosition = null;
            int distance = 0;
            int offerId = 0;
            OrderState state = null;
            int time = 0;
            int timeout = 0;
            PaymentMethod confirmedPayment = null;
            List<PaymentMethod> paymentMethods = null;
            // Assignments overwrite, so the last of duplicate keys wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Consumes null values before the switch, so int locals never unbox a null and
                // keep 0. For example, {"timeout":null} leaves timeout 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Names must match write's snake_case keys exactly, including case.
                switch (_name) {
                    case "pickup_position": {
                        TypeAdapter<Address2> positionAdapter = this.positionAdapter;
                        if (positionAdapter == null) {
                            positionAdapter = gson.getAdapter(Address2.class);
                            this.positionAdapter = positionAdapter;
                        }
                        pickupPosition = positionAdapter.read(jsonReader);
                        continue;
                    }
                    case "destination_position": {
                        TypeAdapter<Address2> positionAdapter1 = this.positionAdapter;
                        if (positionAdapter1 == null) {
                            positionAdapter1 = gson.getAdapter(Address2.class);
                            this.positionAdapter = positionAdapter1;
                        }
                        destinationPosition = positionAdapter1.read(jsonReader);
                        continue;
                    }
                    case "distance": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        distance = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "offer_id": {
                        TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
                        if (integerAdapter1 == null) {
                            integerAdapter1 = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter1;
                        }
                        offerId = integerAdapter1.read(jsonReader);
                        continue;
                    }
                    case "state": {
                        TypeAdapter<OrderState> stateAdapter = this.stateAdapter;
                        if (stateAdapter == null) {
                            stateAdapter = gson.getAdapter(OrderState.class);
                            this.stateAdapter = stateAdapter;
                        }
                        // The JSON form of an OrderState is decided by the adapter Gson supplies
                        // for that type.
                        state = stateAdapter.read(jsonReader);
                        continue;
                    }
                    case "time": {
                        TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
                        if (integerAdapter2 == null) {
                            integerAdapter2 = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter2;
                        }
                        time = integerAdapter2.read(jsonReader);
                        continue;
                    }
                    case "timeout": {
                        TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
                        if (integerAdapter3 == null) {
                            integerAdapter3 = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter3;
                        }
                        timeout = integerAdapter3.read(jsonReader);
                        continue;
                    }
                    case "confirmed_payment": {
                        TypeAdapter<PaymentMethod> paymentMethodAdapter = this.paymentMethodAdapter;
                        if (paymentMethodAdapter == null) {
                            paymentMethodAdapter = gson.getAdapter(PaymentMethod.class);
                            this.paymentMethodAdapter = paymentMethodAdapter;
                        }
                        confirmedPayment = paymentMethodAdapter.read(jsonReader);
                        continue;
                    }
                    case "payment_methods": {
                        TypeAdapter<List<PaymentMethod>> paymentMethodListAdapter = this.paymentMethodListAdapter;
                        if (paymentMethodListAdapter == null) {
                            // Uses the same generic-typed delegate as write, so each array element
                            // is read through the PaymentMethod adapter.
                            paymentMethodListAdapter = gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, PaymentMethod.class));
                            this.paymentMethodListAdapter = paymentMethodListAdapter;
                        }
                        paymentMethods = paymentMethodListAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Skips an unrecognised value of any shape, including nested objects,
                        // keeping the reader aligned for the next key.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // Consumes the closing brace once hasNext reports no more keys.
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order, and the four ints must stay in
            // the order distance, offerId, time, timeout.
            return new OrderImpl(
                    pickupPosition,
                    destinationPosition,
                    distance,
                    offerId,
                    state,
                    time,
                    timeout,
                    confirmedPayment,
                    paymentMethods
            );
        }
    }
}
