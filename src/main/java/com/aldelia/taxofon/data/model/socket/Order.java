/*
 * One taxi order as carried in socket messages: pickup and destination addresses, distance, offer
 * id, state, time, timeout, the confirmed payment method and the offered payment methods. Gson
 * reads it through typeAdapter from the snake_case keys named on each getter, and it nests inside
 * SocketData as that class's order field.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Order implements Parcelable {

    public static TypeAdapter<Order> typeAdapter(Gson gson) {
        return new $AutoValue_Order.GsonTypeAdapter(gson);
    }

    @SerializedName("pickup_position")
    public abstract Address2 getPickupPosition();

    @SerializedName("destination_position")
    public abstract Address2 getDestinationPosition();

    @SerializedName("distance")
    public abstract int getDistance();

    @SerializedName("offer_id")
    public abstract int getOfferId();

    /**
     * Gson parses this value by the SerializedName names declared on the OrderState constants, not
     * by the Java constant names.
     */
    @SerializedName("state")
    public abstract OrderState getState();

    @SerializedName("time")
    public abstract int getTime();

    @SerializedName("timeout")
    public abstract int getTimeout();

    @SerializedName("confirmed_payment")
    public abstract PaymentMethod getConfirmedPayment();

    @SerializedName("payment_methods")
    public abstract List<PaymentMethod> getPaymentMethods();

}
