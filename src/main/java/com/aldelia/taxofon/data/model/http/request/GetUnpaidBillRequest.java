/*
 * Immutable value class behind GetUnpaidBill, with one non-null field, the user info, checked in
 * the constructor. equals matches any GetUnpaidBill whose user info is equal, hashCode is 1000003
 * XOR the user info's hash, and toString labels the value GetUnpaidBill.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class GetUnpaidBillRequest extends GetUnpaidBill {

    private final UserInfo userInfo;

    GetUnpaidBillRequest(UserInfo userInfo) {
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
        if (o instanceof GetUnpaidBill) {
            GetUnpaidBill that = (GetUnpaidBill) o;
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
        return "GetUnpaidBill{userInfo=" + userInfo + "}";
    }

}
