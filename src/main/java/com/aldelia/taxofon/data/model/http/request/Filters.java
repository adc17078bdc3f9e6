/*
 * Typed search filters serialized by Gson through the $AutoValue_Filters adapter, with seat counts
 * and price class held as strings and payment methods as a list of strings.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Filters implements Parcelable {

  public static TypeAdapter<Filters> typeAdapter(final Gson gson) {
    return new $AutoValue_Filters.GsonTypeAdapter(gson);
  }

  @SerializedName("payment_methods")
  public abstract List<String> getPaymentMethods();

  @SerializedName("car_type")
  public abstract String getCarType();

  @SerializedName("luggage")
  public abstract boolean isLuggage();

  @SerializedName("seats")
  public abstract String getSeats();

  /**
   * This is a separate key from seats, so the two seat values are sent independently of each
   * other.
   */
  @SerializedName("seats_upper_bound")
  public abstract String getSeatsUpperBound();

  @SerializedName("has_card_payment")
  public abstract boolean isHasCardPayment();

  @SerializedName("price_class")
  public abstract String getPriceClass();
}
