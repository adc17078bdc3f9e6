package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable AuthCredentials implementation holding uuid, country code, phone number and token: the
 * constructor validates and stores them, the getters expose each under its JSON key, and equals,
 * hashCode and toString are built from the same four values.
 */
abstract class Register extends AuthCredentials {

    /**
     * The first null argument throws a NullPointerException naming that field, so no instance ever
     * holds a null; equals and hashCode depend on this because they dereference the fields without
     * checks.
     */
    Register(String uuid, String countryCode, String phoneNumber, String token) {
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
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
    }

    private final String uuid;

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
        return "Register{"
                + "uuid=" + uuid + ", "
                + "countryCode=" + countryCode + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "token=" + token
                + "}";
    }

    @SerializedName("token")
    @Override
    public String getToken() {
        return token;
    }

    private final String countryCode;

    @SerializedName("uuid")
    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the AuthCredentials getters rather than fields, so any
        // AuthCredentials with the same uuid, country code, phone number and token counts as
        // equal.
        if (o instanceof AuthCredentials) {
            AuthCredentials that = (AuthCredentials) o;
            return this.uuid.equals(that.getUuid())
                    && this.countryCode.equals(that.getCountryCode())
                    && this.phoneNumber.equals(that.getPhoneNumber())
                    && this.token.equals(that.getToken());
        }
        return false;
    }

    private final String phoneNumber;

    @Override
    public int hashCode() {
        // Folds the four field hashes in the order equals compares them, multiplying by 1000003
        // before each XOR; int overflow wraps, so the result can be negative.
        int h = 1;
        h *= 1000003;
        h ^= this.uuid.hashCode();
        h *= 1000003;
        h ^= this.countryCode.hashCode();
        h *= 1000003;
        h ^= this.phoneNumber.hashCode();
        h *= 1000003;
        h ^= this.token.hashCode();
        return h;
    }

    private final String token;
}
