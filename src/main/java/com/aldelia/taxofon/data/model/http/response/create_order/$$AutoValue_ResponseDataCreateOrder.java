/*
 * Holds the seven fields of a create-order response as final values set once in the constructor,
 * and supplies the getters, toString, equals and hashCode that subclasses inherit. The getters
 * carry the same JSON key names that the Gson adapter writes and reads. equals and hashCode cover
 * the same seven fields, so two responses with equal values compare and hash alike.
 */
package com.aldelia.taxofon.data.model.http.response.create_order;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.annotations.SerializedName;

 abstract class $$AutoValue_ResponseDataCreateOrder extends ResponseDataCreateOrder {

  private final boolean status;
  private final int offerId;
  private final int offerTimeout;
  private final OrderPrice orderPrice;
  private final ApiError error;
  private final ErrorCode errorCode;
  private final String errorMessage;

  $$AutoValue_ResponseDataCreateOrder(
      boolean status,
      int offerId,
      int offerTimeout,
      OrderPrice orderPrice,
      ApiError error,
      ErrorCode errorCode,
      String errorMessage) {
    this.status = status;
    this.offerId = offerId;
    this.offerTimeout = offerTimeout;
    this.orderPrice = orderPrice;
    this.error = error;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @Override
  @SerializedName("status")
  public boolean isStatus() {
    return status;
  }

  @Override
  @SerializedName("offer_id")
  public int getOfferId() {
    return offerId;
  }

  @Override
  @SerializedName("offer_timeout")
  public int getOfferTimeout() {
    return offerTimeout;
  }

  @Override
  @SerializedName("offer")
  public OrderPrice getOrderPrice() {
    return orderPrice;
  }

  @Override
  @SerializedName("error")
  public ApiError getError() {
    return error;
  }

  @Override
  @SerializedName("code")
  public ErrorCode getErrorCode() {
    return errorCode;
  }

  @Override
  @SerializedName("message")
  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    // Prints every field under the abstract type's name; a null field shows as the text null.
    return "ResponseDataCreateOrder{"
        + "status=" + status + ", "
        + "offerId=" + offerId + ", "
        + "offerTimeout=" + offerTimeout + ", "
        + "orderPrice=" + orderPrice + ", "
        + "error=" + error + ", "
        + "errorCode=" + errorCode + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // An identical reference returns at once; otherwise any ResponseDataCreateOrder is compared
    // through its getters, so an instance of another subclass with the same values is also equal.
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseDataCreateOrder) {
      ResponseDataCreateOrder that = (ResponseDataCreateOrder) o;
      // Primitives compare with ==. A reference field matches when both sides are null or when
      // equals holds, and a null here against a non-null there gives false.
      return (this.status == that.isStatus())
          && (this.offerId == that.getOfferId())
          && (this.offerTimeout == that.getOfferTimeout())
          && ((this.orderPrice == null) ? (that.getOrderPrice() == null) : this.orderPrice.equals(that.getOrderPrice()))
          && ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()))
          && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
          && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 before XOR-ing in the next field, so the
    // order of fields changes the result; null fields contribute 0.
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= status ? 1231 : 1237;
    h *= 1000003;
    h ^= offerId;
    h *= 1000003;
    h ^= offerTimeout;
    h *= 1000003;
    h ^= (orderPrice == null) ? 0 : orderPrice.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    return h;
  }

}
