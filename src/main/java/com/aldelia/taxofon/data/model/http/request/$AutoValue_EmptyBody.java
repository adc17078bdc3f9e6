/*
 * Field-less request body: every EmptyBody equals every other, so hashCode is the constant 1 and
 * toString is EmptyBody{}.
 */
package com.aldelia.taxofon.data.model.http.request;

abstract class $AutoValue_EmptyBody extends EmptyBody {

    $AutoValue_EmptyBody() {
    }

    @Override
    public String toString() {
        return "EmptyBody{"
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any instance of any EmptyBody subclass matches.
        if (o instanceof EmptyBody) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        return h;
    }
}
