/*
 * Immutable value holding the previous, new and repeated password strings for a change-password
 * request, each getter carrying its Gson key: previous_password, password and repeat_password. No
 * argument is null-checked, so any of the three fields may be null, and equals and hashCode treat
 * null as a value of its own.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class AbstractChangePassword extends ChangePassword {

    private final String password;

    private final String previousPassword;

    private final String repeatPassword;

    /**
     * Argument order is previous, new, repeat; swapping the first two at a call site still
     * compiles but stores each password under the other's key.
     */
    AbstractChangePassword(String previousPassword, String password, String repeatPassword) {
        this.previousPassword = previousPassword;
        this.password = password;
        this.repeatPassword = repeatPassword;
    }

    @SerializedName("password")
    @Override
    public String getPassword() {
        return password;
    }

    @SerializedName("previous_password")
    @Override
    public String getPreviousPassword() {
        return previousPassword;
    }

    @SerializedName("repeat_password")
    @Override
    public String getRepeatPassword() {
        return repeatPassword;
    }

    @Override
    public String toString() {
        return "ChangePassword{"
                + "previous_password=" + previousPassword + ", "
                + "password=" + password + ", "
                + "repeat_password=" + repeatPassword
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ChangePassword is compared through its getters, so objects of different subclasses
        // with the same three strings are equal.
        if (o instanceof ChangePassword) {
            ChangePassword that = (ChangePassword) o;
            return ((this.previousPassword == null) ? (that.getPreviousPassword() == null) : this.previousPassword.equals(that.getPreviousPassword()))
                    && ((this.password == null) ? (that.getPassword() == null) : this.password.equals(that.getPassword()))
                    && ((this.repeatPassword == null) ? (that.getRepeatPassword() == null) : this.repeatPassword.equals(that.getRepeatPassword()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash, with 0 for
        // null, so field order matters and swapping two values usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= (previousPassword == null) ? 0 : this.previousPassword.hashCode();
        h *= 1000003;
        h ^= (password == null) ? 0 : this.password.hashCode();
        h *= 1000003;
        h ^= (repeatPassword == null) ? 0 : this.repeatPassword.hashCode();
        return h;
    }
}
