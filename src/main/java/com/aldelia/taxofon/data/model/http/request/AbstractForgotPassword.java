/*
 * Immutable holder of a single username for a forgot-password request, serialized by Gson under
 * username.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class AbstractForgotPassword extends ForgotPassword {

    private final String username;

    /**
     * The username is not null-checked; a null value is kept and handled by the null branches in
     * equals and hashCode.
     */
    AbstractForgotPassword(String username) {
        this.username = username;
    }

    @SerializedName("username")
    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "ForgotPassword{"
                + "username=" + username
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ForgotPassword) {
            ForgotPassword that = (ForgotPassword) o;
            return ((this.username == null) ? (that.getUsername() == null) : this.username.equals(that.getUsername()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Null hashes as 0, so an instance with a null username always hashes to 1000003.
        h ^= (username == null) ? 0 : this.username.hashCode();
        return h;
    }
}
