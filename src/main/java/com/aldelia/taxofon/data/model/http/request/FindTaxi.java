/*
 * Public type of the taxi-search request: abstract getters carrying the Gson keys, a create
 * factory that builds an AutoValue_FindTaxi, and a typeAdapter that hands Gson the adapter for
 * this type.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class FindTaxi {

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("location")
    public abstract Address2 getLocation();

    @SerializedName("destination")
    public abstract Address2 getDestination();

    @SerializedName("filters")
    public abstract JsonObject getFilters();

    @SerializedName("fixed_price_asked")
    public abstract boolean isFixedPriceAsked();

    /**
     * The location argument is the value later returned by getLocation, and withFixedPrice the one
     * returned by isFixedPriceAsked; nothing is validated here.
     */
    public static FindTaxi create(UserInfo userInfo, Address2 location, Address2 destination, JsonObject filters, boolean withFixedPrice) {
        return new AutoValue_FindTaxi(userInfo, location, destination, filters, withFixedPrice);
    }

    /**
     * The adapter is built from the Gson instance passed in, so it converts the nested values with
     * that instance.
     */
    public static TypeAdapter<FindTaxi> typeAdapter(Gson gson) {
        return new AutoValue_FindTaxi.GsonTypeAdapter(gson);
    }
}
