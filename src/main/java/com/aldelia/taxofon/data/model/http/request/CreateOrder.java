/*
 * Abstract value type for the create-order request body: create builds an AutoValue_CreateOrder
 * from its arguments, and typeAdapter hands Gson the matching adapter, which serializes each
 * getter under its @SerializedName key.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CreateOrder {

    public static CreateOrder create(UserInfo userInfo, int searchId, Address2 destination,
                                     Address2 location, JsonObject filters, int taxiId, boolean isFixedPrice) {
        return new AutoValue_CreateOrder(userInfo, taxiId, location, destination, filters, searchId, isFixedPrice);
    }

    public static TypeAdapter<CreateOrder> typeAdapter(final Gson gson) {
        return new AutoValue_CreateOrder.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("search_id")
    public abstract int getSearchId();

    @SerializedName("destination")
    public abstract Address2 getDestination();

    @SerializedName("location")
    public abstract Address2 getLocation();

    /**
     * Filters are held as a raw Gson JsonObject rather than the typed Filters class, so they are
     * serialized as whatever JSON tree the caller built.
     */
    @SerializedName("filters")
    public abstract JsonObject getFilters();

    @SerializedName("taxi_id")
    public abstract int getTaxiId();

    @SerializedName("fixed_price_order")
    public abstract boolean isFixedPriceOrder();

}
