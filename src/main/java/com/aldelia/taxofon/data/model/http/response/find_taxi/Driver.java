/*
 * Abstract Parcelable driver model whose getters carry the JSON key names. create builds a
 * ParcelableDriver, and typeAdapter supplies the Gson adapter used for JSON conversion.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Driver implements Parcelable {

    public static Driver create(String name, String phoneNumber, List<String> languages, double rating) {
        return new ParcelableDriver(name, phoneNumber, languages, rating);
    }

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("langs")
    public abstract List<String> getLangs();

    @SerializedName("avg_rating")
    public abstract double getAvgRating();

    /**
     * Returns a new adapter object on every call.
     */
    public static TypeAdapter<Driver> typeAdapter(Gson gson) {
        return new $AutoValue_Driver.GsonTypeAdapter(gson);
    }

}
