/*
 * Parcelable request body carrying a country code, phone number, pin code, token and uuid, each a
 * string under its snake_case key. No factory is declared here; typeAdapter supplies the Gson
 * adapter that reads and writes it.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Confirmation implements Parcelable{

    public static TypeAdapter<Confirmation> typeAdapter(Gson gson) {
        return new $AutoValue_Confirmation.GsonTypeAdapter(gson);
    }

    @SerializedName("country_code")
    public abstract String getCountryCode();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("pin_code")
    public abstract String getPinCode();

    @SerializedName("token")
    public abstract String getToken();

    @SerializedName("uuid")
    public abstract String getUuid();
}
