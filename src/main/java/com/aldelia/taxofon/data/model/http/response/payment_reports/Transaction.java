/*
 * Declares one transaction as a payment name, a date string and a Sum, each mapped to its JSON
 * key, and returns the Gson adapter that reads and writes it.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Transaction implements Parcelable {

  @SerializedName("payment_name")
  public abstract String getPaymentName();

  @SerializedName("date")
  public abstract String getDate();

  @SerializedName("sum")
  public abstract Sum getSum();

  public static TypeAdapter<Transaction> typeAdapter(Gson gson) {
    return new $AutoValue_Transaction.GsonTypeAdapter(gson);
  }
}
