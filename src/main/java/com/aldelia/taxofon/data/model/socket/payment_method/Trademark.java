/*
 * Brand entry inside PaymentData, with a name, a logo and an expiration date read from the
 * exp_date key. Gson builds it through the generated $AutoValue_Trademark adapter, and it can be
 * passed around as a Parcelable.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public abstract class Trademark implements Parcelable {
    public static TypeAdapter<Trademark> createTypeAdapter(Gson gson) {
        return new $AutoValue_Trademark.GsonTypeAdapter(gson);
    }

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("logo")
    public abstract String getLogo();

    @SerializedName("exp_date")
    public abstract Date getExpirationDate();
}
