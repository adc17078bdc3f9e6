/*
 * Abstract country-code and phone-number value; create returns a ParcelableUpdatePhone so
 * instances can be parcelled, and typeAdapter gives a Gson adapter for its JSON form.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UpdatePhone implements Parcelable {

    public static UpdatePhone create(String countryCode, String phoneNumber) {
        return new ParcelableUpdatePhone(countryCode, phoneNumber);
    }

    public static TypeAdapter<UpdatePhone> typeAdapter(Gson gson) {
        return new $AutoValue_UpdatePhone.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "country_code")
    public abstract String getCountryCode();

    @SerializedName(value = "phone_number")
    public abstract String getPhoneNumber();

}
