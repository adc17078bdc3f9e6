/*
 * Declares a credential request as four abstract String getters (uuid, country code, phone number
 * and token), each tagged with its JSON key, plus a static factory for a Gson TypeAdapter.
 * Implementations must also fulfil Parcelable.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AuthCredentials implements Parcelable {

    @SerializedName("uuid")
    public abstract String getUuid();

    @SerializedName("country_code")
    public abstract String getCountryCode();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("token")
    public abstract String getToken();

    public static TypeAdapter<AuthCredentials> typeAdapter(Gson gson) {
        return new $AutoValue_Register.GsonTypeAdapter(gson);
    }

}
