/*
 * Request body with the profile fields country code, phone number, username, first name and last
 * name, each a string under its snake_case key. Only the Gson adapter factory is declared, so no
 * create method builds it here.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UpdateProfile {

    public static TypeAdapter<UpdateProfile> typeAdapter(final Gson gson) {
        return new AutoValue_UpdateProfile.GsonTypeAdapter(gson);
    }

    @SerializedName("country_code")
    public abstract String getCountryCode();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("username")
    public abstract String getUsername();

    @SerializedName("first_name")
    public abstract String getFirstName();

    @SerializedName("last_name")
    public abstract String getLastName();
}
