/*
 * Immutable favourite-update request holding user info, a long favourite id, an Address2 address
 * and a name. The constructor rejects null references. equals, hashCode and toString all use the
 * four values. The address and name are read back through getLocation and getFavouriteName, so
 * other implementations are compared under those names.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.annotations.SerializedName;

/**
 * Favourite update request. userInfo, address and name are required, and favouriteId is a
 * primitive long.
 */
abstract class $$AutoValue_UpdateFavourite extends UpdateFavourite {

    /**
     * Checks run in the order userInfo, address, name, and the id is stored between them with no
     * check. With several nulls, the exception names the first in that order.
     */
    $$AutoValue_UpdateFavourite(UserInfo userInfo, long favouriteId, Address2 address, String name) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        this.favouriteId = favouriteId;
        if (address == null) {
            throw new NullPointerException("Null address");
        }
        this.address = address;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    private final UserInfo userInfo;

    /**
     * The address field is exposed as getLocation and sent as "location".
     */
    @SerializedName("location")
    @Override
    public Address2 getLocation() {
        return address;
    }

    @SerializedName("favourite_id")
    @Override
    public long getFavouriteId() {
        return favouriteId;
    }

    @Override
    public String toString() {
        // These labels differ from the getters: the id prints as id and the location as address.
        return "UpdateFavourite{"
                + "userInfo=" + userInfo + ", "
                + "id=" + favouriteId + ", "
                + "address=" + address + ", "
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the UpdateFavourite getters. The stored address is matched against
        // getLocation() and the stored name against getFavouriteName().
        if (o instanceof UpdateFavourite) {
            UpdateFavourite that = (UpdateFavourite) o;
            return this.userInfo.equals(that.getUserInfo())
                    && this.favouriteId == that.getFavouriteId()
                    && this.address.equals(that.getLocation())
                    && this.name.equals(that.getFavouriteName());
        }
        return false;
    }

    /**
     * The name field is sent as "favourite_name".
     */
    @SerializedName("favourite_name")
    @Override
    public String getFavouriteName() {
        return name;
    }

    @SerializedName("user_info")
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.userInfo.hashCode();
        h *= 1000003;
        // Folds the long id as (id >>> 32) ^ id, truncated to int, the same as Long.hashCode.
        h ^= (this.favouriteId >>> 32) ^ this.favouriteId;
        h *= 1000003;
        // Address2's hashCode must agree with its equals for this hash to stay consistent with
        // equals above.
        h ^= this.address.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    /**
     * Assigned once in the constructor; address and name are never null after it returns.
     */
    private final long favouriteId;
    private final Address2 address;
    private final String name;
}
