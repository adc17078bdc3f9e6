/*
 * Stores the id and name of a FeedbackFilter and defines equality, hashing and text form from
 * them. $AutoValue_FeedbackFilter passes its two values to the constructor here.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import com.google.gson.annotations.SerializedName;

abstract class AbstractFeedbackFilter extends FeedbackFilter {

    private final String id;
    private final String name;

    AbstractFeedbackFilter(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    @SerializedName("id")
    public String getId() {
        return id;
    }

    @Override
    @SerializedName("name")
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FeedbackFilter with the same id and name is equal, compared via its getters; two
        // nulls match.
        if (o instanceof FeedbackFilter) {
            FeedbackFilter that = (FeedbackFilter) o;
            return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both values null this yields 1000003 times 1000003 wrapped to int, which is
        // -721379959; each non-null value is XORed in after its multiply step.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints FeedbackFilter{id=..., name=...} with null shown as null.
        return "FeedbackFilter{"
                + "id=" + id + ", "
                + "name=" + name
                + "}";
    }
}
