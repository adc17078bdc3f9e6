/*
 * Public read-only view of a login reply: a status flag, user identity strings, an optional nested
 * verification block, and an error code and message. Callers obtain its JSON adapter through
 * typeAdapter, and instances are built only by that adapter's read.
 */
package com.aldelia.taxofon.data.model.http.response.login;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Each key in the annotations must match the one hard-coded in the adapter, so a renamed key has
 * to change in both places.
 */
public abstract class LoginResponse {

    @SerializedName("status")
    public abstract boolean getStatus();

    @SerializedName("user_token")
    public abstract String getUserToken();

    @SerializedName("country_code")
    public abstract String getCountryCode();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("verification_required")
    public abstract Verification getVerificationRequired();

    @SerializedName("code")
    public abstract ErrorCode getErrorCode();

    @SerializedName("message")
    public abstract String getErrorMessage();

    /**
     * Gives a new adapter on each call that is bound to the given Gson, and it is typically
     * registered so Gson can parse this abstract type.
     */
    public static TypeAdapter<LoginResponse> typeAdapter(Gson gson) {
        return new AutoValue_LoginResponse.GsonTypeAdapter(gson);
    }

}
