/*
 * Request body carrying only a UserInfo under the JSON key user_info; create builds a
 * ParcelablePaymentMethods, and typeAdapter returns the adapter nested in
 * $AutoValue_PaymentMethods.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PaymentMethods implements Parcelable {

  public static PaymentMethods create(UserInfo user) {
    return new ParcelablePaymentMethods(user);
  }

  @SerializedName("user_info") abstract public UserInfo getUserInfo();

  public static TypeAdapter<PaymentMethods> typeAdapter(Gson gson) {
    return new $AutoValue_PaymentMethods.GsonTypeAdapter(gson);
  }
}
