/*
 * Immutable pair of first and last name with no null checks, so either or both may be null;
 * equality, hashing and the text form all handle null, and equality accepts any UpdateNames.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.annotations.SerializedName;

abstract class AbstractUpdateNames extends UpdateNames {

    private final String firstName;
    private final String lastName;

    AbstractUpdateNames(String firstName, String lastName) {
        // No validation: a null or empty name is stored as given.
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    @SerializedName(value = "first_name")
    public String getFirstName() {
        return firstName;
    }

    @Override
    @SerializedName(value = "last_name")
    public String getLastName() {
        return lastName;
    }

    @Override
    public String toString() {
        return "UpdateNames{"
                + "firstName=" + firstName + ", "
                + "lastName=" + lastName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateNames) {
            UpdateNames that = (UpdateNames) o;
            // Null matches only null, so (null, "Doe") equals another (null, "Doe") but not ("",
            // "Doe").
            return ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
                 && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null name contributes 0, so (null, null) hashes to 1000003 * 1000003 with int
        // overflow.
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        return h;
    }

}
