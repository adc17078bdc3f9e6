package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Describes a driver-rating request made of comment, offer id, rating and user info, with the id
 * and rating carried as Strings. create builds an instance and typeAdapter supplies its Gson
 * adapter.
 */
public abstract class RateDriver {
    @SerializedName("comment")
    public abstract String getComment();

    @SerializedName("offer_id")
    public abstract String getOfferId();

    @SerializedName("rating")
    public abstract String getRating();

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    public static TypeAdapter<RateDriver> typeAdapter(Gson gson) {
        return new AutoValue_RateDriver.GsonTypeAdapter(gson);
    }

    /**
     * Takes offerId, rating, comment, then userInfo; this order differs from the getter
     * declarations above.
     */
    public static RateDriver create(String offerId, String rating, String comment, UserInfo userInfo) {
        return new AutoValue_RateDriver(offerId, rating, comment, userInfo);
    }
}
