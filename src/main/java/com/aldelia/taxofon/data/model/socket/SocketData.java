/*
 * Payload of a socket event, a flat set of every field any event type may carry. It holds the taxi
 * position and bearing, range and time to the client, cancel and rating flags, a fixed price, a
 * path of addresses, the nested Order and Taxi, ids, messages and an error code. Gson fills it
 * through typeAdapter from the JSON keys on each getter, and SocketEvent pairs it with a
 * SocketEventType.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SocketData implements Parcelable {

    public static TypeAdapter<SocketData> typeAdapter(Gson gson) {
        return new $AutoValue_Data.GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    public abstract boolean getStatus();

    @SerializedName("latitude")
    public abstract double getLatitude();

    @SerializedName("longitude")
    public abstract double getLongitude();

    @SerializedName("range_to_client")
    public abstract double getRangeToClient();

    @SerializedName("time_to_client")
    public abstract int getTimeToClient();

    @SerializedName("range_limit")
    public abstract int getRangeLimit();

    @SerializedName("allow_to_cancel_order")
    public abstract boolean getAllowToCancelOrder();

    @SerializedName("bearing")
    public abstract float getBearing();

    @SerializedName("fixed_price")
    public abstract double getFixedPrice();

    /**
     * An ordered list of points, each parsed as an Address2 with its address text and coordinates.
     */
    @SerializedName("path")
    public abstract List<Address2> getPath();

    @SerializedName("order")
    public abstract Order getOrder();

    @SerializedName("driver")
    public abstract Taxi getDriver();

    @SerializedName("order_id")
    public abstract int getOrderId();

    @SerializedName("offer_id")
    public abstract int getOfferId();

    @SerializedName("taxi_id")
    public abstract int getTaxiId();

    @SerializedName("message")
    public abstract String getMessage();

    @SerializedName("rate")
    public abstract boolean getRate();

    @SerializedName("rate_message")
    public abstract String getRateMessage();

    /**
     * ErrorCode comes from the http model package, so socket and HTTP responses share one set of
     * codes.
     */
    @SerializedName("code")
    public abstract ErrorCode getCode();

}
