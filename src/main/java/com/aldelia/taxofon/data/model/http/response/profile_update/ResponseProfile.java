/*
 * Abstract profile response model: subclasses supply nine values through the getters, each tagged
 * with its JSON key, and typeAdapter returns a Gson adapter for reading and writing it. Two
 * helpers build on the getters: isEmailVerificationNeeded picks the verification flag, and
 * mergeProfile turns the response into an application Profile that keeps token and uuid from an
 * existing one. The class is also Parcelable, so instances can travel in Android bundles.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseProfile implements Parcelable {

    public static TypeAdapter<ResponseProfile> typeAdapter(final Gson gson) {
        return new $AutoValue_ResponseProfile.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "status")
    public abstract boolean getStatus();

    @SerializedName(value = "first_name")
    public abstract String getFirstName();

    @SerializedName(value = "last_name")
    public abstract String getLastName();

    @SerializedName(value = "country_code")
    public abstract String getCountryCode();

    @SerializedName(value = "phone_number")
    public abstract String getPhoneNumber();

    @SerializedName(value = "username")
    public abstract Username getUsername();

    @SerializedName(value = "new_username")
    public abstract Username getNewUsername();

    @SerializedName(value = "code")
    public abstract ErrorCode getErrorCode();

    @SerializedName(value = "message")
    public abstract String getErrorMessage();

    /**
     * The new username wins when present; otherwise the current username decides. For example, a
     * current-username flag of false with a new-username flag of true gives true, and with no new
     * username gives false. getUsername must be non-null when there is no new username.
     */
    public boolean isEmailVerificationNeeded() {
        return getNewUsername() != null ? getNewUsername().isEmailVerificationNeeded()
                : getUsername().isEmailVerificationNeeded();
    }

    /**
     * @param profile Old Profile.
     * @return New Merged Profile.
     */
    public Profile mergeProfile(Profile profile) {
        // Only token and uuid come from the passed profile, which must be non-null. Every
        // other field is read from this response, and getUsername() must be non-null.
        return Profile.builder()
                .setOldUsername(getUsername().getEmail())
                .setEmailUsername(getNewUsername() != null ? getNewUsername().getEmail() : null)
                .setFirstName(getFirstName())
                .setLastName(getLastName())
                .setEmail(getUsername().getEmail())
                .setPhoneNumber(getPhoneNumber())
                .setPhoneCountryCode(getCountryCode())
                .setToken(profile.getToken())
                .setUuid(profile.getUuid())
                .build();
    }

}
