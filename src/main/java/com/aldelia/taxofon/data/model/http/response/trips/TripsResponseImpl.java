/*
 * Holds the immutable result of a trips request. It carries a success flag, a list of trips, a
 * total count, a list of feedback filters, and an error code with its message. Every reference
 * field may be null, and equality is by value against any TripsResponseData.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class TripsResponseImpl extends TripsResponseData {

  private final boolean status;
  private final List<Trip> trips;
  private final int total;
  private final List<FeedbackFilter> feedbackFilters;
  private final ErrorCode errorCode;
  private final String errorMessage;

  /**
   * Both lists are stored as the references passed in, so later changes made through those
   * references show up in getTrips and getFeedbackFilters and change equals and hashCode results.
   */
  TripsResponseImpl(
      boolean status,
      List<Trip> trips,
      int total,
      List<FeedbackFilter> feedbackFilters,
      ErrorCode errorCode,
      String errorMessage) {
    this.status = status;
    this.trips = trips;
    this.total = total;
    this.feedbackFilters = feedbackFilters;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("trips")
  @Override
  public List<Trip> getTrips() {
    return trips;
  }

  @SerializedName("total")
  @Override
  public int getTotal() {
    return total;
  }

  @SerializedName("feedback_filters")
  @Override
  public List<FeedbackFilter> getFeedbackFilters() {
    return feedbackFilters;
  }

  /**
   * The getters are named getCode and getMessage, but the fields behind them are errorCode and
   * errorMessage, and the JSON keys are code and message.
   */
  @SerializedName("code")
  @Override
  public ErrorCode getCode() {
    return errorCode;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return errorMessage;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripsResponseData) {
      TripsResponseData that = (TripsResponseData) o;
      // List fields compare with List.equals, which requires the same elements in the same order.
      // Two nulls count as equal, but a null list and an empty list do not.
      return (this.status == that.getStatus())
           && ((this.trips == null) ? (that.getTrips() == null) : this.trips.equals(that.getTrips()))
           && (this.total == that.getTotal())
           && ((this.feedbackFilters == null) ? (that.getFeedbackFilters() == null) : this.feedbackFilters.equals(that.getFeedbackFilters()))
           && ((this.errorCode == null) ? (that.getCode() == null) : this.errorCode.equals(that.getCode()))
           && ((this.errorMessage == null) ? (that.getMessage() == null) : this.errorMessage.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order. A null reference adds 0
    // and total is XORed as it stands.
    int h = 1;
    h *= 1000003;
    // Uses the same constants as Boolean.hashCode. From the start value, true gives 1000003 ^ 1231
    // = 1001100 and false gives 1000003 ^ 1237 = 1001110.
    h ^= this.status ? 1231 : 1237;
    h *= 1000003;
    h ^= (trips == null) ? 0 : trips.hashCode();
    h *= 1000003;
    h ^= this.total;
    h *= 1000003;
    h ^= (feedbackFilters == null) ? 0 : feedbackFilters.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The printed label is ResponseDataTrips, which differs from both class names, so search logs
    // for that string. Printing trips calls toString on every Trip in the list.
    return "ResponseDataTrips{"
        + "status=" + status + ", "
        + "trips=" + trips + ", "
        + "total=" + total + ", "
        + "feedbackFilters=" + feedbackFilters + ", "
        + "errorCode=" + errorCode + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }
}
