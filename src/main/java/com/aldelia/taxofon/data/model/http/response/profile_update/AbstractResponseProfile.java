/*
 * Immutable value holder for a profile response: nine values are fixed at construction, exposed
 * through getters tagged with their JSON keys, and used for equality, hashing and the text form.
 * The names, country code, phone number and current username are required and checked for null up
 * front. The new username, error code and error message may be null and are compared and hashed
 * null-safely. Equality accepts any ResponseProfile by reading its getters, so it works across
 * subclasses.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class AbstractResponseProfile extends ResponseProfile {

    private final boolean status;
    private final String firstName;
    private final String lastName;
    private final String countryCode;
    private final String phoneNumber;
    private final Username username;
    private final Username newUsername;
    private final ErrorCode errorCode;
    private final String errorMessage;

    AbstractResponseProfile(boolean status,
                            String firstName,
                            String lastName,
                            String countryCode,
                            String phoneNumber,
                            Username username,
                            Username newUsername,
                            ErrorCode errorCode,
                            String errorMessage) {
        // The null checks run in parameter order, so when several required values are missing the
        // exception names the first one; a null lastName and a null phoneNumber together report
        // "Null lastName".
        this.status = status;
        if (firstName == null) throw new NullPointerException("Null firstName");
        this.firstName = firstName;
        if (lastName == null) throw new NullPointerException("Null lastName");
        this.lastName = lastName;
        if (countryCode == null) throw new NullPointerException("Null countryCode");
        this.countryCode = countryCode;
        if (phoneNumber == null) throw new NullPointerException("Null phoneNumber");
        this.phoneNumber = phoneNumber;
        if (username == null) throw new NullPointerException("Null username");
        this.username = username;
        // These three may be null, and equals, hashCode and toString below all handle null for
        // them.
        this.newUsername = newUsername;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    @SerializedName(value = "status")
    public boolean getStatus() {
        return status;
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
    @SerializedName(value = "username")
    public Username getUsername() {
        return username;
    }

    @Override
    @SerializedName(value = "new_username")
    public Username getNewUsername() {
        return newUsername;
    }

    @Override
    @SerializedName(value = "code")
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    @SerializedName(value = "message")
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Prints every field, with a null optional value shown as the text "null".
        return "ResponseProfile{"
                + "status=" + status + ", "
                + "firstName=" + firstName + ", "
                + "lastName=" + lastName + ", "
                + "countryCode=" + countryCode + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "username=" + username + ", "
                + "newUsername=" + newUsername + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ResponseProfile qualifies, not only this class, and the other side is read through
        // its getters. Required fields are compared directly because this side cannot hold null
        // for them, while the last three use a null-matches-null comparison.
        if (o instanceof ResponseProfile) {
            ResponseProfile that = (ResponseProfile) o;
            return (this.status == that.getStatus())
                    && (this.firstName.equals(that.getFirstName()))
                    && (this.lastName.equals(that.getLastName()))
                    && (this.countryCode.equals(that.getCountryCode()))
                    && (this.phoneNumber.equals(that.getPhoneNumber()))
                    && (this.username.equals(that.getUsername()))
                    && ((this.newUsername == null) ? (that.getNewUsername() == null) : this.newUsername.equals(that.getNewUsername()))
                    && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                    && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in
        // the same field order as equals, so equal objects give equal results; a null optional
        // field contributes 0.
        int h = 1;
        h *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        h ^= status ? 1231 : 1237;
        h *= 1000003;
        h ^= firstName.hashCode();
        h *= 1000003;
        h ^= lastName.hashCode();
        h *= 1000003;
        h ^= countryCode.hashCode();
        h *= 1000003;
        h ^= phoneNumber.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= (newUsername == null) ? 0 : newUsername.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        return h;
    }

}
