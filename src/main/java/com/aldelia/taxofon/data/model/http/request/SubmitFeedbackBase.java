/*
 * Holds a feedback submission (type id, offer id and message) as Strings that may each be null,
 * behind the SubmitFeedback getters. toString, equals and hashCode all tolerate nulls. Ids are
 * kept as text, so equality is string equality: 7 and 07 count as different offer ids.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class SubmitFeedbackBase extends SubmitFeedback {
  private final String feedbackTypeId;
  private final String offerId;
  private final String feedbackMessage;

  SubmitFeedbackBase(
      String feedbackTypeId,
      String offerId,
      String feedbackMessage) {
    this.feedbackTypeId = feedbackTypeId;
    this.offerId = offerId;
    this.feedbackMessage = feedbackMessage;
  }

  @Override
  @SerializedName("feedback_type_id")
  public String getFeedbackTypeId() {
    return feedbackTypeId;
  }

  @Override
  @SerializedName("offer_id")
  public String getOfferId() {
    return offerId;
  }

  @Override
  @SerializedName("feedback_message")
  public String getFeedbackMessage() {
    return feedbackMessage;
  }

  @Override
  public String toString() {
    return "SubmitFeedback{"
        + "feedbackTypeId=" + feedbackTypeId + ", "
        + "offerId=" + offerId + ", "
        + "feedbackMessage=" + feedbackMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubmitFeedback) {
      SubmitFeedback that = (SubmitFeedback) o;
      // Compares field by field in declaration order: each field is equal when both sides are null
      // or String equals holds. Any SubmitFeedback implementation can match.
      return (this.feedbackTypeId == null ? that.getFeedbackTypeId() == null : this.feedbackTypeId.equals(that.getFeedbackTypeId()))
           && (this.offerId == null ? that.getOfferId() == null : this.offerId.equals(that.getOfferId()))
           && (this.feedbackMessage == null ? that.getFeedbackMessage() == null : this.feedbackMessage.equals(that.getFeedbackMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h1 = 1;
    h1 *= 1000003;
    // A null field adds 0; otherwise the field's String hash is XORed in after each multiply by
    // 1000003.
    h1 ^= (feedbackTypeId == null) ? 0 : this.feedbackTypeId.hashCode();
    h1 *= 1000003;
    h1 ^= (offerId == null) ? 0 : this.offerId.hashCode();
    h1 *= 1000003;
    h1 ^= (feedbackMessage == null) ? 0 : this.feedbackMessage.hashCode();
    return h1;
  }

}
