/*
 * Abstract phone-update response with getters for status, optional error code and message, a
 * nullable SMS-verification flag and a code length, each tagged with its JSON key, plus a factory
 * for the Gson adapter that reads and writes it.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseUpdatePhone implements Parcelable {

    public static TypeAdapter<ResponseUpdatePhone> typeAdapter(final Gson gson) {
        return new $AutoValue_ResponseUpdatePhone.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "status")
    public abstract boolean getStatus();

    @SerializedName(value = "code")
    public abstract ErrorCode getErrorCode();

    @SerializedName(value = "message")
    public abstract String getErrorMessage();

    /**
     * Boxed Boolean, so it may be null.
     */
    @SerializedName(value = "sms_verification_needed")
    public abstract Boolean getSmsVerificationNeeded();

    @SerializedName(value = "code_length")
    public abstract String getCodeLength();

}
