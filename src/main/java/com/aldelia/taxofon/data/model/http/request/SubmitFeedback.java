/*
 * Request body for feedback: a message, a feedback type id and an offer id. All three are kept as
 * strings, the ids included, and serialised as feedback_message, feedback_type_id and offer_id
 * through the adapter typeAdapter returns. create builds the generated value class.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class SubmitFeedback {

    public static SubmitFeedback create(String feedbackMessage, String feedbackTypeId, String offerId) {
        return new AutoValue_SubmitFeedback(feedbackMessage, feedbackTypeId, offerId);
    }

    public static TypeAdapter<SubmitFeedback> typeAdapter(Gson gson) {
        return new AutoValue_SubmitFeedback.GsonTypeAdapter(gson);
    }

    @SerializedName("feedback_message")
    public abstract String getFeedbackMessage();

    @SerializedName("feedback_type_id")
    public abstract String getFeedbackTypeId();

    @SerializedName("offer_id")
    public abstract String getOfferId();


}
