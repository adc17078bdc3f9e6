/*
 * Abstract Parcelable trip model with a start and end Address2 and a trip distance. typeAdapter
 * returns the adapter that reads and writes these three JSON keys.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TripData implements Parcelable {

    @SerializedName("location")
    public abstract Address2 getLocation();

    @SerializedName("destination")
    public abstract Address2 getDestination();

    @SerializedName("trip_distance")
    public abstract double getTripDistance();

    /**
     * Returns a new adapter object on every call.
     */
    public static TypeAdapter<TripData> typeAdapter(Gson gson) {
        return new $AutoValue_TripData.GsonTypeAdapter(gson);
    }
}
