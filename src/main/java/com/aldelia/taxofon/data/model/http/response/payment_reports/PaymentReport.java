/*
 * Declares the read-only shape of one payment report, a date, a total Sum and a list of
 * Transactions, with the JSON key for each getter and a factory for its Gson adapter.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class PaymentReport implements Parcelable {
  @SerializedName("date")
  public abstract String getDate();

  @SerializedName("total_sum")
  public abstract Sum getTotalSum();

  @SerializedName("transactions")
  public abstract List<Transaction> getTransactions();

  public static TypeAdapter<PaymentReport> typeAdapter(Gson gson) {
    return new $AutoValue_PaymentReport.GsonTypeAdapter(gson);
  }
}
