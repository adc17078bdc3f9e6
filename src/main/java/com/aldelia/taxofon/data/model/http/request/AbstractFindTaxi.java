/*
 * Immutable taxi-search request holding the requesting user, a pickup address, an optional
 * destination, a JsonObject of filters and whether a fixed price is asked. Gson reads it through
 * the getters under user_info, location, destination, filters and fixed_price_asked. The pickup
 * field is exposed as getLocation, so the field name and the JSON key differ, while toString,
 * equals and hashCode all use the field.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

abstract class AbstractFindTaxi extends FindTaxi {

    private final UserInfo userInfo;

    private final Address2 pickup;

    private final Address2 destination;

    private final JsonObject filters;

    private final boolean fixedPriceAsked;

    AbstractFindTaxi(
            UserInfo userInfo,
            Address2 pickup,
            Address2 destination,
            JsonObject filters,
            boolean fixedPriceAsked) {
        // userInfo, pickup and filters are required and throw a NullPointerException naming the
        // field; destination may be null.
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        if (pickup == null) {
            throw new NullPointerException("Null pickup");
        }
        this.pickup = pickup;
        this.destination = destination;
        if (filters == null) {
            throw new NullPointerException("Null filters");
        }
        this.filters = filters;
        this.fixedPriceAsked = fixedPriceAsked;
    }

    @SerializedName("user_info")
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @SerializedName("location")
    @Override
    public Address2 getLocation() {
        // The pickup address is what goes out under the location key.
        return pickup;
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

    @SerializedName("fixed_price_asked")
    @Override
    public boolean isFixedPriceAsked() {
        return fixedPriceAsked;
    }

    @Override
    public String toString() {
        // The flag is labelled isWithFixedPrice here rather than by its JSON key, so log text and
        // payload names differ.
        return "FindTaxi{"
                + "userInfo=" + userInfo + ", "
                + "pickup=" + pickup + ", "
                + "destination=" + destination + ", "
                + "filters=" + filters + ", "
                + "isWithFixedPrice=" + fixedPriceAsked
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FindTaxi) {
            FindTaxi that = (FindTaxi) o;
            // Matches any FindTaxi, comparing this pickup with the other's getLocation; only
            // destination gets a null-safe comparison.
            return (this.userInfo.equals(that.getUserInfo()))
                    && (this.pickup.equals(that.getLocation()))
                    && ((this.destination == null) ? (that.getDestination() == null) : this.destination.equals(that.getDestination()))
                    && (this.filters.equals(that.getFilters()))
                    && (this.fixedPriceAsked == that.isFixedPriceAsked());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.userInfo.hashCode();
        h *= 1000003;
        h ^= this.pickup.hashCode();
        h *= 1000003;
        h ^= (destination == null) ? 0 : this.destination.hashCode();
        h *= 1000003;
        h ^= this.filters.hashCode();
        h *= 1000003;
        // Last step: true adds 1231 and false 1237, after the same multiply by 1000003 applied
        // before every field.
        h ^= this.fixedPriceAsked ? 1231 : 1237;
        return h;
    }
}
