/*
 * Stores a favourite's id, location and optional name, and supplies value-based toString, equals
 * and hashCode. The location is required, which lets equals and hashCode use it without null
 * checks.
 */
package com.aldelia.taxofon.data.model.http.response.get_favourites;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.annotations.SerializedName;

abstract class ServerFavouriteBase extends ServerFavourite {

    private final int favouriteId;
    private final Address2 location;
    private final String favouriteName;

    ServerFavouriteBase(
            int favouriteId,
            Address2 address2,
            String favouriteName) {
        this.favouriteId = favouriteId;
        // Rejecting null here keeps location non-null for the object's whole lifetime; both the
        // Gson read path and the Parcel path end in this check.
        if (address2 == null) {
            throw new NullPointerException("Null address");
        }
        this.location = address2;
        this.favouriteName = favouriteName;
    }

    @Override
    @SerializedName("location")
    public Address2 getLocation() {
        return location;
    }

    @Override
    @SerializedName("favourite_id")
    public int getFavouriteId() {
        return favouriteId;
    }

    @Override
    @SerializedName("favourite_name")
    public String getFavouriteName() {
        return favouriteName;
    }

    @Override
    public String toString() {
        // The labels id, address and name differ from the JSON keys, so this text does not match
        // the JSON form.
        return "ServerFavourite{"
                + "id=" + favouriteId + ", "
                + "address=" + location + ", "
                + "name=" + favouriteName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServerFavourite) {
            ServerFavourite that = (ServerFavourite) o;
            // The location is compared directly, since the constructor guarantees it is non-null;
            // only the name needs the null-aware comparison.
            return (this.favouriteId == that.getFavouriteId())
                    && (this.location.equals(that.getLocation()))
                    && ((this.favouriteName == null)
                    ? (that.getFavouriteName() == null)
                    : this.favouriteName.equals(that.getFavouriteName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The int id is XORed in as its own hash; e.g. id 7 gives 1000003 ^ 7 = 1000004.
        h ^= this.favouriteId;
        h *= 1000003;
        h ^= this.location.hashCode();
        h *= 1000003;
        h ^= (favouriteName == null) ? 0 : this.favouriteName.hashCode();
        return h;
    }

}
