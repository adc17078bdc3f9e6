/*
 * Public contract for a confirm-payment response: three read-only values plus a static factory
 * that gives Gson the adapter which parses and writes them.
 */
package com.aldelia.taxofon.data.model.http.response.confirm_payment;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseDataConfirmPayment implements Parcelable {

    /**
     * Each call builds a new adapter bound to the given Gson, whose adapters it uses for the
     * fields.
     */
    public static TypeAdapter<ResponseDataConfirmPayment> typeAdapter(Gson gson) {
        return new $AutoValue_ResponseDataConfirmPayment.GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    public abstract boolean getStatus();

    @SerializedName("code")
    public abstract ErrorCode getCode();

    @SerializedName("message")
    public abstract String getMessage();
}
