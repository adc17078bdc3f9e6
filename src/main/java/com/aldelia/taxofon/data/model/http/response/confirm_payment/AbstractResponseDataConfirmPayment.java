/*
 * Holds the three confirm-payment values and gives them value semantics. Equality and hashing look
 * only at status, code and message, compared through the getters of any
 * ResponseDataConfirmPayment. Instances of different subclasses with the same values are therefore
 * equal.
 */
package com.aldelia.taxofon.data.model.http.response.confirm_payment;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class AbstractResponseDataConfirmPayment extends ResponseDataConfirmPayment {

  private final boolean status;
  private final ErrorCode code;
  private final String message;

  AbstractResponseDataConfirmPayment(
      boolean status,
      ErrorCode code,
      String message) {
    this.status = status;
    this.code = code;
    this.message = message;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("code")
  @Override
  public ErrorCode getCode() {
    return code;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseDataConfirmPayment) {
      ResponseDataConfirmPayment that = (ResponseDataConfirmPayment) o;
      return (this.status == that.getStatus())
           && (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
           && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XORing in each field, so field order affects
    // the result. 1231 and 1237 are the values Boolean.hashCode gives for true and false, and a
    // null field counts as 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The code field is printed under the label "errorCode".
    return "ResponseDataConfirmPayment{"
         + "status=" + status + ", "
         + "errorCode=" + code + ", "
         + "message=" + message
        + "}";
  }
}
