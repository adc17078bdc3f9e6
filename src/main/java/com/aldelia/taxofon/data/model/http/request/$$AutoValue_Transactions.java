/*
 * Immutable request pairing user info with a long payment id, with equals, hashCode and toString
 * over the two.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Transactions request. The constructor's paymentId is exposed by getId and sent as "id".
 */
abstract class $$AutoValue_Transactions extends Transactions {

    /**
     * Only userInfo is null-checked. The id is a primitive long, so every value is accepted,
     * including 0.
     */
    $$AutoValue_Transactions(UserInfo userInfo, long paymentId) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        this.paymentId = paymentId;
    }

    private final UserInfo userInfo;

    @SerializedName("id")
    @Override
    public long getId() {
        return paymentId;
    }

    @SerializedName("user_info")
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        // The id is labelled paymentId here, while the getter and the JSON name use id.
        return "Transactions{"
                + "userInfo=" + userInfo + ", "
                + "paymentId=" + paymentId
                + "}";
    }

    private final long paymentId;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Transactions) {
            Transactions that = (Transactions) o;
            // Compares the stored paymentId with the other object's getId().
            return this.userInfo.equals(that.getUserInfo()) && this.paymentId == that.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.userInfo.hashCode();
        h *= 1000003;
        // Folds the long to an int as (id >>> 32) ^ id. For example, 4294967297 gives 1 ^
        // 4294967297 = 4294967296, which truncates to 0.
        h ^= (this.paymentId >>> 32) ^ this.paymentId;
        return h;
    }
}
