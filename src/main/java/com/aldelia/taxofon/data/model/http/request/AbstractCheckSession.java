/*
 * Immutable wrapper around one non-null UserInfo, serialized by Gson under user_info, whose
 * equality and hash come from that UserInfo.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class AbstractCheckSession extends CheckSession {

    private final UserInfo userInfo;

    AbstractCheckSession(UserInfo userInfo) {
        // Rejecting null here lets equals and hashCode call userInfo's methods without null
        // checks.
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
    }

    @SerializedName("user_info")
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "CheckSession{"
                + "userInfo=" + userInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CheckSession) {
            CheckSession that = (CheckSession) o;
            return this.userInfo.equals(that.getUserInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is (1 * 1000003) ^ userInfo.hashCode(), the same multiply-then-XOR scheme the
        // other request values use.
        int h = 1;
        h *= 1000003;
        h ^= this.userInfo.hashCode();
        return h;
    }
}
