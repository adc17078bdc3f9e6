/*
 * Carries only the code string of a failed payment, read from the JSON key code. Gson converts it
 * through the adapter from typeAdapter.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PaymentFailed implements Parcelable {
    @SerializedName("code")
    public abstract String getCode();

    public static TypeAdapter<PaymentFailed> typeAdapter(final Gson gson) {
        return new $AutoValue_PaymentFailed.GsonTypeAdapter(gson);
    }
}
