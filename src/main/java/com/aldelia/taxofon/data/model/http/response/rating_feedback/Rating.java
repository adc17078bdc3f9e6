/*
 * Public face of the rating model: getters for value, changeable and comment, a Builder, and
 * factories for the Builder and the Gson TypeAdapter, both backed by package-private classes.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Rating implements Parcelable {

    public static TypeAdapter<Rating> typeAdapter(Gson gson) {
        return new $AutoValue_Rating.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AbstractRating.Builder();
    }

    /**
     * Boxed Boolean, so callers must allow for null when the JSON omits the key or sends null;
     * unboxing it directly would throw.
     */
    @SerializedName("changeable")
    public abstract Boolean getChangeable();

    @SerializedName("comment")
    public abstract String getComment();

    @SerializedName("value")
    public abstract String getValue();

    public static abstract class Builder {

        public abstract Builder setChangeable(Boolean changeable);

        public abstract Builder setComment(String comment);

        public abstract Rating build();

        public abstract Builder setValue(String value);

    }
}
