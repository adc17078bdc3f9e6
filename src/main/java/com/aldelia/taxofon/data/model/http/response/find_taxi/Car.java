/*
 * Immutable car description inside a find-taxi response: Gson reads it through the generated
 * adapter that typeAdapter returns, and code that builds one by hand goes through create, which
 * returns the Parcelable implementation.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Car implements Parcelable {

    /**
     * Arguments are passed positionally to ParcelableCar, so reordering these parameters changes
     * which field each value lands in.
     */
    public static Car create(String number, String type, String brand, int seats, int luggage, int year) {
        return new ParcelableCar(number, type, brand, seats, luggage, year);
    }

    public static TypeAdapter<Car> typeAdapter(Gson gson) {
        return new $AutoValue_Car.GsonTypeAdapter(gson);
    }

    @SerializedName("number") public abstract String getNumber();

    @SerializedName("type") public abstract String getType();

    @SerializedName("brand") public abstract String getBrand();

    @SerializedName("seats") public abstract int getSeats();

    @SerializedName("luggage") public abstract int getLuggage();

    @SerializedName("year") public abstract int getYear();
}
