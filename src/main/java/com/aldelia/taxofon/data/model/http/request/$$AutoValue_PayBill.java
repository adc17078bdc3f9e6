/*
 * Immutable value pairing the user info with a payment method id, with equals, hashCode and
 * toString over both.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Bill payment request. userInfo must be non-null, and paymentMethodId is a primitive int.
 */
abstract class $$AutoValue_PayBill extends PayBill {

    /**
     * Only userInfo is checked. The id is a primitive, so any int is accepted, including 0 and
     * negatives.
     */
    $$AutoValue_PayBill(UserInfo userInfo, int paymentMethodId) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        this.paymentMethodId = paymentMethodId;
    }

    private final UserInfo userInfo;

    @SerializedName("payment_method_id")
    @Override
    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    @SerializedName("user_info")
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        // The id prints as a plain decimal int after the user info.
        return "PayBill{"
                + "userInfo=" + userInfo + ", "
                + "paymentMethodId=" + paymentMethodId
                + "}";
    }

    /**
     * Declared between methods but assigned once, in the constructor, like userInfo.
     */
    private final int paymentMethodId;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the PayBill getters, so any PayBill with equal user info and
        // method id is equal.
        if (o instanceof PayBill) {
            PayBill that = (PayBill) o;
            return this.userInfo.equals(that.getUserInfo()) && this.paymentMethodId == that.getPaymentMethodId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The int id is xored in directly after the user info hash. For example, id 7 flips the
        // low three bits.
        int h = 1;
        h *= 1000003;
        h ^= this.userInfo.hashCode();
        h *= 1000003;
        h ^= this.paymentMethodId;
        return h;
    }
}
