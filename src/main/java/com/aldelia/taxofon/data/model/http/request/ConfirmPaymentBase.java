/*
 * Backs the ConfirmPayment getters with immutable user info, offer id and payment method id, and
 * derives toString, equals and hashCode from them. userInfo must be non-null at construction. The
 * ids are plain ints, and any value, including zero or a negative number, is stored unchanged.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class ConfirmPaymentBase extends ConfirmPayment {
  private final UserInfo userInfo;
  private final int offerId;
  private final int paymentMethodId;

  ConfirmPaymentBase(
      UserInfo userInfo,
      int offerId,
      int paymentMethodId) {
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    this.offerId = offerId;
    this.paymentMethodId = paymentMethodId;
  }

  @Override
  @SerializedName("payment_method_id")
  public int getPaymentMethodId() {
    return paymentMethodId;
  }

  @Override
  @SerializedName("offer_id")
  public int getOfferId() {
    return offerId;
  }

  @Override
  @SerializedName("user_info")
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public String toString() {
    return "ConfirmPayment{"
        + "userInfo=" + userInfo + ", "
        + "offerId=" + offerId + ", "
        + "paymentMethodId=" + paymentMethodId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ConfirmPayment qualifies; a null argument fails the instanceof test and the method
    // returns false.
    if (o instanceof ConfirmPayment) {
      ConfirmPayment that = (ConfirmPayment) o;
      return (this.userInfo.equals(that.getUserInfo()))
           && (this.offerId == that.getOfferId())
           && (this.paymentMethodId == that.getPaymentMethodId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: start at 1, multiply by 1000003, XOR in the next
    // field, and repeat, so each field's contribution is weighted by its position; int overflow
    // simply wraps.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.userInfo.hashCode();
    h1 *= 1000003;
    h1 ^= this.offerId;
    h1 *= 1000003;
    h1 ^= this.paymentMethodId;
    return h1;
  }

}
