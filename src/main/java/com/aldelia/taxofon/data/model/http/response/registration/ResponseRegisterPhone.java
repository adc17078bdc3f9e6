/*
 * Declares an abstract Parcelable value with four properties read from the JSON keys "status",
 * "code_length", "code" and "message".
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@GenerateTypeAdapter
public abstract class ResponseRegisterPhone implements Parcelable {

    /**
     * Hands Gson a ResponseRegisterPhone_GsonTypeAdapter bound to the supplied Gson, which it
     * later uses to find the per-field adapters.
     */
    public static TypeAdapter<ResponseRegisterPhone> typeAdapter(final Gson gson) {
        return new ResponseRegisterPhone_GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    public abstract boolean getStatus();

    @SerializedName("code_length")
    public abstract Integer getCodeLength();

    @SerializedName("code")
    public abstract ErrorCode getCode();

    @SerializedName("message")
    public abstract String getMessage();
}
