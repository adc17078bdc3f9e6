/*
 * Public, read-only view of an id and name pair, with a factory for its Gson TypeAdapter; there is
 * no builder, and the adapter constructs values directly.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class FeedbackFilter implements Parcelable {

    public static TypeAdapter<FeedbackFilter> typeAdapter(Gson gson) {
        return new $AutoValue_FeedbackFilter.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract String getId();

    @SerializedName("name")
    public abstract String getName();
}
