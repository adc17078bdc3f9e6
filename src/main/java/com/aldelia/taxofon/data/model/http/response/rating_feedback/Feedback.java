/*
 * Public face of the feedback model: three string getters, a Builder, and two factories. One
 * factory returns the Gson TypeAdapter and the other the Builder, and both return package-private
 * implementations.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Feedback implements Parcelable {

    public static TypeAdapter<Feedback> typeAdapter(Gson gson) {
        return new $AutoValue_Feedback.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AbstractFeedback.Builder();
    }

    /**
     * The annotation keys here match the literal keys in the JSON adapter; renaming one does not
     * change the other.
     */
    @SerializedName("message")
    public abstract String getMessage();

    @SerializedName("type_id")
    public abstract String getTypeId();

    @SerializedName("type_name")
    public abstract String getTypeName();

    public static abstract class Builder {

        public abstract Builder setMessage(String message);

        public abstract Feedback build();

        public abstract Builder setTypeId(String typeId);

        public abstract Builder setTypeName(String typeName);

    }

}
