/*
 * Holds one required username string as a value object. Null is rejected at construction, and
 * equality, hash and text form all rest on that single value. Equality accepts any CancelUsername,
 * so instances of different subclasses with the same username are equal.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.annotations.SerializedName;

abstract class AbstractCancelUsername extends CancelUsername {

    private final String newUsername;

    AbstractCancelUsername(String newUsername) {
        // A null username fails here, so getNewUsername never returns null for this class.
        if (newUsername == null) throw new NullPointerException("Null newUsername");
        this.newUsername = newUsername;
    }

    @Override
    @SerializedName(value = "username")
    public String getNewUsername() {
        return newUsername;
    }

    @Override
    public String toString() {
        return "CancelUsername{"
                + "newUsername=" + newUsername
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CancelUsername) {
            CancelUsername that = (CancelUsername) o;
            return (this.newUsername.equals(that.getNewUsername()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= newUsername.hashCode();
        return h;
    }

}
