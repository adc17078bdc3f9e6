/*
 * Public read-only view of the verification block nested in a login response. It holds five string
 * properties, and typeAdapter supplies the Gson adapter that reads and writes it.
 */
package com.aldelia.taxofon.data.model.http.response.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Verification {
    @SerializedName("code_length")
    public abstract String getCodeLength();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("country_code")
    public abstract String getCountryCode();

    @SerializedName("security_token")
    public abstract String getSecurityToken();

    @SerializedName("username")
    public abstract String getUsername();

    /**
     * Returns a new adapter bound to the given Gson instance on each call.
     */
    public static TypeAdapter<Verification> typeAdapter(Gson gson) {
        return new AutoValue_Verification.GsonTypeAdapter(gson);
    }
}
