/*
 * Top-level trips reply holding a status flag, the trips, a total count, feedback filters, and an
 * optional error code and message, mapped from the JSON keys status, trips, total,
 * feedback_filters, code and message. typeAdapter returns the $AutoValue_ResponseDataTrips Gson
 * adapter, and ParcelTripsResponse writes these same fields to a Parcel.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class TripsResponseData implements Parcelable {

  public static TypeAdapter<TripsResponseData> typeAdapter(final Gson gson) {
    return new $AutoValue_ResponseDataTrips.GsonTypeAdapter(gson);
  }

  @SerializedName("status")
  public abstract boolean getStatus();

  @SerializedName("trips")
  public abstract List<Trip> getTrips();

  @SerializedName("total")
  public abstract int getTotal();

  @SerializedName("feedback_filters")
  public abstract List<FeedbackFilter> getFeedbackFilters();

  @SerializedName("code")
  public abstract ErrorCode getCode();

  @SerializedName("message")
  public abstract String getMessage();

}
