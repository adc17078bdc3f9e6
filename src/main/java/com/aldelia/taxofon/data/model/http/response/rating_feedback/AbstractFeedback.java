/*
 * Holds the three string values of a Feedback and supplies value-based equality, hashing and text
 * form over them. It also provides the Builder that Feedback.builder returns. The JSON adapter's
 * read path fills that Builder and calls build, which passes the collected values to FeedbackImpl;
 * $AutoValue_Feedback passes its values straight to the constructor. Any of the values may be null
 * throughout.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import com.google.gson.annotations.SerializedName;

abstract class AbstractFeedback extends Feedback {

    private final String message;
    private final String typeName;
    private final String typeId;

    AbstractFeedback(String message, String typeName, String typeId) {
        this.message = message;
        this.typeName = typeName;
        this.typeId = typeId;
    }

    @Override
    @SerializedName("message")
    public String getMessage() {
        return message;
    }

    @Override
    @SerializedName("type_id")
    public String getTypeId() {
        return typeId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Feedback through its getters, not only this class, and treats two
        // nulls as equal; the checks run in the order message, typeName, typeId.
        if (o instanceof Feedback) {
            Feedback that = (Feedback) o;
            return ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && ((this.typeName == null) ? (that.getTypeName() == null) : this.typeName.equals(that.getTypeName()))
                    && ((this.typeId == null) ? (that.getTypeId() == null) : this.typeId.equals(that.getTypeId()));
        }
        return false;
    }

    @Override
    @SerializedName("type_name")
    public String getTypeName() {
        return typeName;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the three values in equals order, with null counting as 0, so
        // equal objects of this class hash the same; int overflow just wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : message.hashCode();
        h$ *= 1000003;
        h$ ^= (typeName == null) ? 0 : typeName.hashCode();
        h$ *= 1000003;
        h$ ^= (typeId == null) ? 0 : typeId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Null values print as null, for example Feedback{message=null, typeName=null,
        // typeId=null}.
        return "Feedback{"
                + "message=" + message + ", "
                + "typeName=" + typeName + ", "
                + "typeId=" + typeId
                + "}";
    }

    /**
     * Mutable and reusable: setters return this for chaining, no value is required, and each build
     * call makes a fresh Feedback from the current values.
     */
    static class Builder extends Feedback.Builder {

        private String message;

        private String typeName;

        private String typeId;

        @Override
        public Feedback.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public Feedback.Builder setTypeId(String typeId) {
            this.typeId = typeId;
            return this;
        }

        @Override
        public Feedback.Builder setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        @Override
        public Feedback build() {
            return new FeedbackImpl(message, typeName, typeId);
        }

    }
}
