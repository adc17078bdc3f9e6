/*
 * Request for trips. create stores the user info, an offer id, and limit and offset values in the
 * generated AutoValue_Trips, and the Gson adapter sends them under user_info, offer_id, limit and
 * offset.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Trips {

    public static Trips create(UserInfo userInfo, String offerId, int limit, int offset) {
        return new AutoValue_Trips(userInfo, offerId, limit, offset);
    }

    public static TypeAdapter<Trips> typeAdapter(Gson gson) {
        return new AutoValue_Trips.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();


    @SerializedName("offer_id")
    public abstract String getOfferId();

    @SerializedName("limit")
    public abstract int getLimit();

    @SerializedName("offset")
    public abstract int getOffset();

}
