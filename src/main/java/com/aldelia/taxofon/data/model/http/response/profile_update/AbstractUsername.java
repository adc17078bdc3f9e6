/*
 * Immutable value of an email plus a verification flag. The email is required and the flag is a
 * primitive, and both take part in equality, hashing and the text form, with equality accepting
 * any Username.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.annotations.SerializedName;

abstract class AbstractUsername extends Username {

    private final String email;
    private final boolean emailVerificationNeeded;

    AbstractUsername(String email, boolean emailVerificationNeeded) {
        // Only the email is checked; the boolean cannot be null.
        if (email == null) throw new NullPointerException("Null email");
        this.email = email;
        this.emailVerificationNeeded = emailVerificationNeeded;
    }

    @Override
    @SerializedName(value = "email")
    public String getEmail() {
        return email;
    }

    @Override
    @SerializedName(value = "email_verification_needed")
    public boolean isEmailVerificationNeeded() {
        return emailVerificationNeeded;
    }

    @Override
    public String toString() {
        return "Username{"
                + "email=" + email + ", "
                + "emailVerificationNeeded=" + emailVerificationNeeded
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Username) {
            Username that = (Username) o;
            // The same email with a different verification flag counts as a different value.
            return (this.email.equals(that.getEmail()))
                    && (this.emailVerificationNeeded == that.isEmailVerificationNeeded());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        // The flag adds 1231 when true and 1237 when false, after the email's hash is mixed in by
        // the 1000003 multiply-and-XOR step.
        h ^= emailVerificationNeeded ? 1231 : 1237;
        return h;
    }

}
