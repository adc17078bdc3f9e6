package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Identity block sent as "user_info" in the other requests. create builds the parcelable
 * UserInfoParcel from country code, phone number and uuid.
 */
public abstract class UserInfo implements Parcelable {

    public static UserInfo create(String countryCode, String phoneNumber, String uuid) {
        return new UserInfoParcel(countryCode, phoneNumber, uuid);
    }

    public static TypeAdapter<UserInfo> typeAdapter(final Gson gson) {
        return new $AutoValue_UserInfo.GsonTypeAdapter(gson);
    }

    @SerializedName("country_code")
    public abstract String getCountryCode();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("uuid")
    public abstract String getUuid();
}
