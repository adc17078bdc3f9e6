/*
 * Immutable value class behind Trips. Only the user info is required, and the constructor throws
 * on a null one. offerId may be null, and limit and offset are stored unchecked, so zero or
 * negative values pass through.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class TripsRequest extends Trips {

    private final UserInfo userInfo;
    private final String offerId;
    private final int limit;
    private final int offset;

    TripsRequest(UserInfo userInfo, String offerId, int limit, int offset) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        this.offerId = offerId;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    @SerializedName("user_info")
    public UserInfo getUserInfo() {
        return userInfo;
    }


    @Override
    @SerializedName("offer_id")
    public String getOfferId() {
        return offerId;
    }

    @Override
    @SerializedName("limit")
    public int getLimit() {
        return limit;
    }

    @Override
    @SerializedName("offset")
    public int getOffset() {
        return offset;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Trips) {
            Trips that = (Trips) o;
            // offerId is the only field compared null-safely; limit and offset are compared as
            // plain ints.
            return userInfo.equals(that.getUserInfo())
                    && (offerId == null ? that.getOfferId() == null : offerId.equals(that.getOfferId()))
                    && limit == that.getLimit()
                    && offset == that.getOffset();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The int steps fold in the raw value. For example, once user info and offer id have
        // produced h, the limit step is h = (h * 1000003) ^ limit, so a limit of 20 (binary 10100)
        // flips bits 2 and 4 of that product before the offset step runs the same way.
        int h = 1;
        h *= 1000003;
        h ^= userInfo.hashCode();
        h *= 1000003;
        h ^= offerId == null ? 0 : offerId.hashCode();
        h *= 1000003;
        h ^= limit;
        h *= 1000003;
        h ^= offset;
        return h;
    }

    @Override
    public String toString() {
        return "Trips{userInfo=" + userInfo + ", offerId=" + offerId + ", limit=" + limit
                + ", offset=" + offset + "}";
    }
}
