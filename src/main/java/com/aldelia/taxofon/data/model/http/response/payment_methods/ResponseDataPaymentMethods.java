/*
 * Declares the payment-methods response as a status flag, a list of payment methods, an error code
 * and a message, each bound to its JSON key, and makes it Parcelable.
 */
package com.aldelia.taxofon.data.model.http.response.payment_methods;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ResponseDataPaymentMethods implements Parcelable {
  @SerializedName("status")
  public abstract boolean getStatus();

  @SerializedName("payment_methods")
  public abstract List<PaymentMethod> getPaymentMethods();

  @SerializedName("code")
  public abstract ErrorCode getErrorCode();

  @SerializedName("message")
  public abstract String getMessage();

  /**
   * Supplies the streaming adapter Gson uses for this type. Decoded values come back as the
   * parcelable implementation.
   */
  public static TypeAdapter<ResponseDataPaymentMethods> createTypeAdapter(Gson gson) {
    return new $AutoValue_ResponseDataPaymentMethods.GsonTypeAdapter(gson);
  }
}
