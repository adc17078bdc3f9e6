/*
 * Immutable wrapper around one required username string. Null is rejected at construction, and
 * equality, hashing and the text form rest on that value alone, with equality accepting any
 * UpdateUsername.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.annotations.SerializedName;

abstract class AbstractUpdateUsername extends UpdateUsername {

    private final String username;

    AbstractUpdateUsername(String username) {
        // Because this check runs first, equals and hashCode below never meet a null username on
        // this side.
        if (username == null) throw new NullPointerException("Null username");
        this.username = username;
    }

    @Override
    @SerializedName(value = "username")
    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "UpdateUsername{"
                + "username=" + username
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateUsername) {
            UpdateUsername that = (UpdateUsername) o;
            return (this.username.equals(that.getUsername()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // For example, username "a" (hash 97) gives 1000003 ^ 97 = 999970.
        h ^= username.hashCode();
        return h;
    }

}
