/*
 * Models one trip from the trips response, with each JSON key mapped through SerializedName and
 * Gson reading it through the $AutoValue_Trip adapter. It also acts as a Parent in an expandable
 * RecyclerView list, where each trip is both the collapsed row and its own single child.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Feedback;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Rating;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public abstract class Trip implements Parcelable, Parent<Trip> {
  public static TypeAdapter<Trip> typeAdapter(final Gson gson) {
    return new $AutoValue_Trip.GsonTypeAdapter(gson);
  }

  @SerializedName("id")
  public abstract int getId();

  @SerializedName("state")
  public abstract OrderState getState();

  @SerializedName("times")
  public abstract Times getTimes();

  @SerializedName("pickup")
  public abstract Address2 getPickup();

  @SerializedName("destination")
  public abstract Address2 getDestination();

  @SerializedName("dropout")
  public abstract Address2 getDropout();

  @SerializedName("taxi")
  public abstract Taxi getTaxi();

  @SerializedName("company")
  public abstract Company getCompany();

  @SerializedName("payment")
  public abstract Payment getPayment();

  @SerializedName("snapshot")
  public abstract String getSnapshot();

  @SerializedName("rating")
  public abstract Rating getRating();

  @SerializedName("feedback")
  public abstract Feedback getFeedback();

  @SerializedName("fixed_price_sum")
  public abstract String getFixedPriceSum();

  /**
   * Every trip row starts collapsed.
   */
  @Override
  public boolean isInitiallyExpanded() {
    return false;
  }

  @Override
  public List<Trip> getChildList() {
    final List<Trip> list = new ArrayList<>();
    list.add(this);
    return list;
  }

  /**
   * Returns true only when a payment exists and carries a payment_failed object. Checking
   * getPayment first avoids a NullPointerException on trips with no payment.
   */
  public boolean hasFailedPayment() {
    return getPayment() != null && getPayment().getPaymentFailed() != null;
  }

  public abstract static class Builder {
  }
}
