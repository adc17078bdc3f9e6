/*
 * Abstract Parcelable tariff with an amount, a unit, a title and a flag from the is_main key.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Tariff implements Parcelable {

    @SerializedName("amount")
    public abstract float getAmount();

    @SerializedName("unit")
    public abstract String getUnit();

    @SerializedName("title")
    public abstract String getTitle();

    @SerializedName("is_main")
    public abstract boolean getMain();

    /**
     * Returns a new adapter object on every call.
     */
    public static TypeAdapter<Tariff> typeAdapter(Gson gson) {
        return new $AutoValue_Tariff.GsonTypeAdapter(gson);
    }
}
