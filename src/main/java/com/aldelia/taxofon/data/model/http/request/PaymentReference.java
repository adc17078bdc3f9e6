/*
 * Plain JSON body that Gson serializes by reflection, emitting its one field as payment_reference.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

public class PaymentReference {
  @SerializedName("payment_reference")
  final String paymentReference;

  public PaymentReference(String paymentReference) {
    this.paymentReference = paymentReference;
  }
}
