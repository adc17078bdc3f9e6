/*
 * Wraps a single required UserInfo as an immutable request value. Its equals and hashCode depend
 * on that object alone.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request that carries only user info, which must be non-null.
 */
abstract class $$AutoValue_PaymentMethods extends PaymentMethods {

    /**
     * The check stops construction, so userInfo is never null afterwards, and equals and hashCode
     * can call it directly.
     */
    $$AutoValue_PaymentMethods(UserInfo userInfo) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
    }

    private final UserInfo userInfo;

    @SerializedName("user_info")
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        // The output is the wrapped UserInfo's own toString inside PaymentMethods{...}.
        return "PaymentMethods{"
                + "userInfo=" + userInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PaymentMethods with an equal UserInfo compares equal, whatever its concrete class.
        if (o instanceof PaymentMethods) {
            PaymentMethods that = (PaymentMethods) o;
            return this.userInfo.equals(that.getUserInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is (1 * 1000003) ^ userInfo.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.userInfo.hashCode();
        return h;
    }
}
