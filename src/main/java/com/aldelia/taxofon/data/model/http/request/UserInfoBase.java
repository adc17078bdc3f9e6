/*
 * Immutable identity of the app user: a uuid, a country code and a phone number, all required and
 * serialized under uuid, country_code and phone_number. When an instance is the UserInfo inside a
 * request such as CreateOrder or CheckSession, its equals and hashCode decide that request's
 * equality and hash as well.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class UserInfoBase extends UserInfo {
    private final String uuid;

    private final String countryCode;

    private final String phoneNumber;

    UserInfoBase(
            String uuid,
            String countryCode,
            String phoneNumber) {
        // Fields are checked in parameter order, so when several are null the exception names the
        // first one, uuid before countryCode.
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        this.uuid = uuid;
        if (countryCode == null) {
            throw new NullPointerException("Null countryCode");
        }
        this.countryCode = countryCode;
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
    }

    @SerializedName("uuid")
    @Override
    public String getUuid() {
        return uuid;
    }

    @SerializedName("country_code")
    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @SerializedName("phone_number")
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "UserInfo{"
                + "uuid=" + uuid + ", "
                + "countryCode=" + countryCode + ", "
                + "phoneNumber=" + phoneNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserInfo) {
            UserInfo that = (UserInfo) o;
            // Matching is by value against any UserInfo, and string comparison is exact and
            // case-sensitive, so differently formatted phone numbers do not match.
            return (this.uuid.equals(that.getUuid()))
                    && (this.countryCode.equals(that.getCountryCode()))
                    && (this.phoneNumber.equals(that.getPhoneNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // No null branches are needed because the constructor forbids nulls; field order matters,
        // since each field is mixed in after a multiply by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.uuid.hashCode();
        h *= 1000003;
        h ^= this.countryCode.hashCode();
        h *= 1000003;
        h ^= this.phoneNumber.hashCode();
        return h;
    }
}
