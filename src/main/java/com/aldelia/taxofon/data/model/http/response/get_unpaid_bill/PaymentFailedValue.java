/*
 * Wraps a single optional failure code string with value equality, so two instances are equal when
 * their codes match or are both null.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.google.gson.annotations.SerializedName;

abstract class PaymentFailedValue extends PaymentFailed {

    private final String code;

    PaymentFailedValue(final String code) {
        this.code = code;
    }

    @SerializedName("code")
    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PaymentFailed) {
            PaymentFailed that = (PaymentFailed) o;
            // The comparison goes through PaymentFailed.getCode, so any PaymentFailed
            // implementation can be equal to this one.
            return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (code == null) ? 0 : this.code.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The code is printed under the label failedCode, so log searches should use that label
        // rather than code.
        return "PaymentFailed{"
                + "failedCode=" + code
                + "}";
    }
}
