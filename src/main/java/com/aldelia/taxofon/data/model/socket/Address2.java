/*
 * Location value made of a text address plus latitude and longitude. Gson reads it from socket
 * JSON under the keys address, latitude and longitude, and Android components pass it along as a
 * Parcelable.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Address2 implements Parcelable {

    public static TypeAdapter<Address2> typeAdapter(Gson gson) {
        return new $AutoValue_Address.GsonTypeAdapter(gson);
    }

    /**
     * Builds an AddressImpl, so the result is written and read with AddressImpl's parcel layout.
     */
    public static Address2 of(String address, double latitude, double longitude) {
        return new AddressImpl(address, latitude, longitude);
    }

    @SerializedName("address")
    public abstract String getAddress();

    @SerializedName("latitude")
    public abstract double getLatitude();

    @SerializedName("longitude")
    public abstract double getLongitude();

}
