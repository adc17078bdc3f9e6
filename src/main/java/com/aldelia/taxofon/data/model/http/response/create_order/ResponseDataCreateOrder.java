/*
 * Declares the read-only shape of a create-order response, with the JSON key for each getter. It
 * also exposes the Gson adapter that parses such a response into ResponseDataCreateOrderImpl
 * instances.
 */
package com.aldelia.taxofon.data.model.http.response.create_order;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseDataCreateOrder implements Parcelable {
    @SerializedName("status")
    public abstract boolean isStatus();

    @SerializedName("offer_id")
    public abstract int getOfferId();

    @SerializedName("offer_timeout")
    public abstract int getOfferTimeout();

    @SerializedName("offer")
    public abstract OrderPrice getOrderPrice();

    @SerializedName("error")
    public abstract ApiError getError();

    @SerializedName("code")
    public abstract ErrorCode getErrorCode();

    @SerializedName("message")
    public abstract String getErrorMessage();

    /**
     * Returns a new adapter bound to the given Gson, which it uses on first need to find adapters
     * for the nested field types.
     */
    public static TypeAdapter<ResponseDataCreateOrder> typeAdapter(final Gson gson) {
        return new $AutoValue_ResponseDataCreateOrder.GsonTypeAdapter(gson);
    }
}
