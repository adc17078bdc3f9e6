/*
 * A latitude/longitude point with time and range values, read from JSON through the generated
 * adapter, or built from a socket address by fromAddress.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Distance implements Parcelable {

    public static TypeAdapter<Distance> typeAdapter(Gson gson) {
        return new $AutoValue_Distance.GsonTypeAdapter(gson);
    }

    /**
     * Copies only the coordinates and sets time to 0 and range to 0.0, so these instances carry no
     * travel estimate. A null address throws NullPointerException at the first getter call.
     */
    public static Distance fromAddress(Address2 address) {
        return new ParcelableDistance(address.getLatitude(), address.getLongitude(), 0, 0.0);
    }

    @SerializedName("latitude") public abstract double getLatitude();

    @SerializedName("longitude") public abstract double getLongitude();

    @SerializedName("time") public abstract int getTime();

    @SerializedName("range") public abstract double getRange();
}
