/*
 * Request body for cancelling an order. create builds a CancelOrderParcelable from the user info,
 * offer id and taxi id, and the adapter from typeAdapter maps the getters to user_info, offer_id
 * and taxi_id.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CancelOrder implements Parcelable {

    public static CancelOrder create(UserInfo userInfo, int offerId, int taxiId) {
        return new CancelOrderParcelable(userInfo, offerId, taxiId);
    }

    public static TypeAdapter<CancelOrder> typeAdapter(Gson gson) {
        return new $AutoValue_CancelOrder.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("offer_id")
    public abstract int getOfferId();

    @SerializedName("taxi_id")
    public abstract int getTaxiId();
}
