/*
 * Delete-trip request body pairing user info with an offer id; create produces the parcelable
 * subclass, and typeAdapter supplies the Gson adapter that writes user_info and offer_id.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DeleteTrip implements Parcelable {

    public static DeleteTrip create(UserInfo userInfo, int offerId) {
        return new DeleteTripParcelable(userInfo, offerId);
    }

    public static TypeAdapter<DeleteTrip> typeAdapter(final Gson gson) {
        return new $AutoValue_DeleteTrip.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("offer_id")
    public abstract int getOfferId();
}
