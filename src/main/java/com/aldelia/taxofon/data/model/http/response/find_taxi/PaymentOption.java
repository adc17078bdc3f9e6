/*
 * Abstract Parcelable payment option with a logo and a title, whose Gson adapter comes from
 * typeAdapter.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PaymentOption implements Parcelable {

    @SerializedName("logo")
    public abstract String getLogo();

    @SerializedName("title")
    public abstract String getTitle();

    public static TypeAdapter<PaymentOption> typeAdapter(Gson gson) {
        return new $AutoValue_PaymentOption.GsonTypeAdapter(gson);
    }
}
