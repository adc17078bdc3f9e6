/*
 * Abstract email-and-verification-flag value that ResponseProfile uses for its current and new
 * username; typeAdapter supplies its Gson adapter, and it is Parcelable so it can be nested in
 * parcelled profiles.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Username implements Parcelable {

    public static TypeAdapter<Username> typeAdapter(Gson gson) {
        return new $AutoValue_Username.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "email")
    public abstract String getEmail();

    @SerializedName(value = "email_verification_needed")
    public abstract boolean isEmailVerificationNeeded();

}
