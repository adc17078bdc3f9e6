/*
 * Stores a Rating's value, changeable flag and comment, and builds equality, hashing and text form
 * on them. It also holds the Builder that Rating.builder returns. The JSON reader sets fields on
 * that Builder, and its build passes them on to RatingImpl. Nothing here checks the values, so
 * each may be null, including the Boolean.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import com.google.gson.annotations.SerializedName;

abstract class AbstractRating extends Rating {

    private final String value;
    private final Boolean changeable;
    private final String comment;

    AbstractRating(String value, Boolean changeable, String comment) {
        this.value = value;
        this.changeable = changeable;
        this.comment = comment;
    }

    @Override
    @SerializedName("changeable")
    public Boolean getChangeable() {
        return changeable;
    }

    @Override
    @SerializedName("comment")
    public String getComment() {
        return comment;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Rating and compares through its getters; changeable uses Boolean.equals, so
        // null equals only null and never false.
        if (o instanceof Rating) {
            Rating that = (Rating) o;
            return ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()))
                    && ((this.changeable == null) ? (that.getChangeable() == null) : this.changeable.equals(that.getChangeable()))
                    && ((this.comment == null) ? (that.getComment() == null) : this.comment.equals(that.getComment()));
        }
        return false;
    }

    @Override
    @SerializedName("value")
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR scheme as the other models; a null counts as 0, and
        // Boolean.hashCode gives distinct numbers for true and false.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (value == null) ? 0 : value.hashCode();
        h$ *= 1000003;
        h$ ^= (changeable == null) ? 0 : changeable.hashCode();
        h$ *= 1000003;
        h$ ^= (comment == null) ? 0 : comment.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Output looks like Rating{value=5, changeable=true, comment=null}.
        return "Rating{"
                + "value=" + value + ", "
                + "changeable=" + changeable + ", "
                + "comment=" + comment
                + "}";
    }

    /**
     * Unset fields stay null; build can be called more than once, and each call yields a separate
     * Rating with the current values.
     */
    static class Builder extends Rating.Builder {

        private String value;

        private Boolean changeable;

        private String comment;

        @Override
        public Rating.Builder setChangeable(Boolean changeable) {
            this.changeable = changeable;
            return this;
        }

        @Override
        public Rating.Builder setValue(String value) {
            this.value = value;
            return this;
        }

        @Override
        public Rating.Builder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        @Override
        public Rating build() {
            return new RatingImpl(value, changeable, comment);
        }

    }

}
