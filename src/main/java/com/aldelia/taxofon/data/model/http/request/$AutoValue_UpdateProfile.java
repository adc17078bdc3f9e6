/*
 * Immutable profile-update request holding a username, first and last names, a country code and a
 * phone number. Nothing is validated, so a partly filled profile can be built. equals, hashCode
 * and toString treat a null field as its own value, so equal objects always hash alike.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Value class behind UpdateProfile; none of the five strings is checked, so any of them may
 * be null.
 */
abstract class $AutoValue_UpdateProfile extends UpdateProfile {

    private final String username;
    private final String firstName;
    private final String lastName;
    private final String countryCode;
    private final String phoneNumber;

    /**
     * Arguments are stored as given, in this order. Because all five are Strings, passing them in
     * another order silently swaps fields.
     */
    $AutoValue_UpdateProfile(String username, String firstName, String lastName,
                  String countryCode, String phoneNumber) {
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Each getter returns the stored value unchanged, which may be null.
     */
    @Override
    @SerializedName("username")
    public String getUsername() {
        return username;
    }

    @Override
    @SerializedName("first_name")
    public String getFirstName() {
        return firstName;
    }

    @Override
    @SerializedName("last_name")
    public String getLastName() {
        return lastName;
    }

    @Override
    @SerializedName("country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    @SerializedName("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any UpdateProfile by its getters, whatever the concrete class. A null
        // field matches only a null field.
        if (o instanceof UpdateProfile) {
            UpdateProfile that = (UpdateProfile) o;
            return (username == null ? that.getUsername() == null : username.equals(that.getUsername()))
                    && (firstName == null ? that.getFirstName() == null : firstName.equals(that.getFirstName()))
                    && (lastName == null ? that.getLastName() == null : lastName.equals(that.getLastName()))
                    && (countryCode == null ? that.getCountryCode() == null : countryCode.equals(that.getCountryCode()))
                    && (phoneNumber == null ? that.getPhoneNumber() == null : phoneNumber.equals(that.getPhoneNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, then for each field multiply by 1000003 and XOR its hash. With all five
        // fields null the result is 1000003 to the fifth power, wrapped to int.
        int h = 1;
        h *= 1000003;
        // A null field contributes 0, keeping hashes consistent with the null-equals-null rule in
        // equals.
        h ^= username == null ? 0 : username.hashCode();
        h *= 1000003;
        // The same step repeats for each remaining field in declaration order, so moving fields
        // changes the hash of every object.
        h ^= firstName == null ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= lastName == null ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= countryCode == null ? 0 : countryCode.hashCode();
        h *= 1000003;
        h ^= phoneNumber == null ? 0 : phoneNumber.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Null fields print as null, so an empty profile prints username=null and so on for all
        // five labels.
        return "UpdateProfile{username=" + username + ", firstName=" + firstName + ", lastName=" + lastName
                + ", countryCode=" + countryCode + ", phoneNumber=" + phoneNumber + "}";
    }
}
