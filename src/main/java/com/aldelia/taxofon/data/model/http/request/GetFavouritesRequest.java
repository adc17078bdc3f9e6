/*
 * Immutable value class behind GetFavourites, holding just the user info, which the constructor
 * requires to be non-null. equals accepts any GetFavourites with an equal user info, and hashCode
 * mixes only that field, so two requests for the same user behave as one key in a map or set.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class GetFavouritesRequest extends GetFavourites {

    private final UserInfo userInfo;

    GetFavouritesRequest(UserInfo userInfo) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
    }

    @Override
    @SerializedName("user_info")
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetFavourites) {
            GetFavourites that = (GetFavourites) o;
            return userInfo.equals(that.getUserInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= userInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "GetFavourites{userInfo=" + userInfo + "}";
    }
}
