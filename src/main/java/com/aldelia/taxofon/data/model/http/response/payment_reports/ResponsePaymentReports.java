/*
 * Declares the payment-reports response: a status flag, an ErrorCode, a message, a list of
 * PaymentReports and a grand total Sum. Each getter is tied to its JSON key; note that the list
 * reads from payments_report. A factory returns its Gson adapter.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ResponsePaymentReports implements Parcelable {

  @SerializedName("status")
  public abstract boolean getStatus();

  @SerializedName("code")
  public abstract ErrorCode getCode();

  @SerializedName("message")
  public abstract String getMessage();

  @SerializedName("payments_report")
  public abstract List<PaymentReport> getPaymentReports();

  @SerializedName("grand_total_sum")
  public abstract Sum getGrandTotalSum();

  public static TypeAdapter<ResponsePaymentReports> typeAdapter(Gson gson) {
    return new $AutoValue_ResponsePaymentReports.GsonTypeAdapter(gson);
  }
}
