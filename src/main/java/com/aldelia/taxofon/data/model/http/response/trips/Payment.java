/*
 * Describes a trip's payment as read from the JSON keys title, sum, currency and payment_failed.
 * typeAdapter supplies the $AutoValue_Payment Gson adapter, and Trip.hasFailedPayment looks at the
 * payment_failed object.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.PaymentFailed;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Payment implements Parcelable {
  public static TypeAdapter<Payment> typeAdapter(final Gson gson) {
    return new $AutoValue_Payment.GsonTypeAdapter(gson);
  }

  @SerializedName("title")
  public abstract String getTitle();

  @SerializedName("sum")
  public abstract double getSum();

  @SerializedName("currency")
  public abstract String getCurrency();

  @SerializedName("payment_failed")
  public abstract PaymentFailed getPaymentFailed();
}
