/*
 * Immutable order-creation request: the ordering user, the taxi and search ids, a pickup address,
 * an optional destination, a JsonObject of filters and a fixed-price flag. Getters carry the Gson
 * keys user_info, taxi_id, location, destination, filters, search_id and fixed_price_order. The
 * constructor enforces which fields are required, and toString, equals and hashCode all walk the
 * same seven fields in one order.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

abstract class AbstractCreateOrder extends CreateOrder {
    private final UserInfo userInfo;

    private final int taxiId;

    private final Address2 location;

    private final Address2 destination;

    private final JsonObject filters;

    private final int searchId;

    private final boolean fixedPriceOrder;

    AbstractCreateOrder(
            UserInfo userInfo,
            int taxiId,
            Address2 location,
            Address2 destination,
            JsonObject filters,
            int searchId,
            boolean fixedPriceOrder) {
        // userInfo, location and filters must be non-null and fail fast with a
        // NullPointerException naming the field; taxiId and searchId are primitives, so any int, 0
        // included, is accepted.
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        this.taxiId = taxiId;
        if (location == null) {
            throw new NullPointerException("Null location");
        }
        this.location = location;
        // destination is the only reference field allowed to be null, which is why equals and
        // hashCode give it a null branch.
        this.destination = destination;
        if (filters == null) {
            throw new NullPointerException("Null filters");
        }
        this.filters = filters;
        this.searchId = searchId;
        this.fixedPriceOrder = fixedPriceOrder;
    }

    @SerializedName("user_info")
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @SerializedName("taxi_id")
    @Override
    public int getTaxiId() {
        return taxiId;
    }

    @SerializedName("location")
    @Override
    public Address2 getLocation() {
        return location;
    }

    @SerializedName("destination")
    @Override
    public Address2 getDestination() {
        return destination;
    }

    @SerializedName("filters")
    @Override
    public JsonObject getFilters() {
        return filters;
    }

    @SerializedName("search_id")
    @Override
    public int getSearchId() {
        return searchId;
    }

    @SerializedName("fixed_price_order")
    @Override
    public boolean isFixedPriceOrder() {
        return fixedPriceOrder;
    }

    @Override
    public String toString() {
        return "CreateOrder{"
                + "userInfo=" + userInfo + ", "
                + "taxiId=" + taxiId + ", "
                + "location=" + location + ", "
                + "destination=" + destination + ", "
                + "filters=" + filters + ", "
                + "searchId=" + searchId + ", "
                + "fixedPriceOrder=" + fixedPriceOrder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateOrder) {
            CreateOrder that = (CreateOrder) o;
            // Compares against any CreateOrder through its getters; filters use JsonObject's
            // member-by-member equality, so two separately built filter objects with the same
            // members match.
            return (this.userInfo.equals(that.getUserInfo()))
                    && (this.taxiId == that.getTaxiId())
                    && (this.location.equals(that.getLocation()))
                    && ((this.destination == null) ? (that.getDestination() == null) : this.destination.equals(that.getDestination()))
                    && (this.filters.equals(that.getFilters()))
                    && (this.searchId == that.getSearchId())
                    && (this.fixedPriceOrder == that.isFixedPriceOrder());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.userInfo.hashCode();
        h *= 1000003;
        // Ints are XORed in directly, so a taxiId of 0 leaves h unchanged at this step.
        h ^= this.taxiId;
        h *= 1000003;
        h ^= this.location.hashCode();
        h *= 1000003;
        h ^= (destination == null) ? 0 : this.destination.hashCode();
        h *= 1000003;
        h ^= this.filters.hashCode();
        h *= 1000003;
        h ^= this.searchId;
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= this.fixedPriceOrder ? 1231 : 1237;
        return h;
    }
}
