/*
 * Public abstract form of the cancel-order reply, with status, a nested error, an error code and a
 * message. Implementations must be Parcelable, and typeAdapter provides Gson conversion.
 */
package com.aldelia.taxofon.data.model.http.response.cancel_order;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseDataCancelOrder implements Parcelable {
    /**
     * Each call returns a fresh adapter tied to the given Gson, which it uses to look up the
     * adapters for each field.
     */
    public static TypeAdapter<ResponseDataCancelOrder> typeAdapter(Gson gson) {
        return new $AutoValue_ResponseDataCancelOrder.GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    public abstract boolean status();

    @SerializedName("error")
    public abstract ApiError error();

    @SerializedName("code")
    public abstract ErrorCode code();

    @SerializedName("message")
    public abstract String message();
}
