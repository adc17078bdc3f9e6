/*
 * Immutable country-code and phone-number pair. Both are required and checked at construction, so
 * equals and hashCode can call them directly, and equality accepts any UpdatePhone by reading its
 * getters.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.annotations.SerializedName;

abstract class AbstractUpdatePhone extends UpdatePhone {

    private final String countryCode;
    private final String phoneNumber;

    AbstractUpdatePhone(String countryCode, String phoneNumber) {
        // Country code is checked before phone number, so if both are null the message names
        // countryCode.
        if (countryCode == null) throw new NullPointerException("Null countryCode");
        this.countryCode = countryCode;
        if (phoneNumber == null) throw new NullPointerException("Null phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    @SerializedName(value = "country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    @SerializedName(value = "phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "UpdatePhone{"
                + "countryCode=" + countryCode + ", "
                + "phoneNumber=" + phoneNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdatePhone) {
            UpdatePhone that = (UpdatePhone) o;
            // Both parts must match; the same number under a different country code is a different
            // value.
            return (this.countryCode.equals(that.getCountryCode()))
                    && (this.phoneNumber.equals(that.getPhoneNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Field order matches equals, so equal pairs produce equal hashes.
        h ^= countryCode.hashCode();
        h *= 1000003;
        h ^= phoneNumber.hashCode();
        return h;
    }

}
