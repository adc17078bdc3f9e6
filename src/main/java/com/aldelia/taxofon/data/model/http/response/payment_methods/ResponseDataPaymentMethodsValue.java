/*
 * Holds the four response fields as final values. toString, equals and hashCode are all computed
 * from these fields, so two responses with equal contents compare equal and hash alike.
 */
package com.aldelia.taxofon.data.model.http.response.payment_methods;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ResponseDataPaymentMethodsValue extends ResponseDataPaymentMethods {
  private final boolean status;
  /**
   * The list reference is stored exactly as given. Later changes to that list therefore show
   * through getPaymentMethods, equals and hashCode.
   */
  private final List<PaymentMethod> paymentMethods;
  private final ErrorCode errorCode;
  private final String message;

  ResponseDataPaymentMethodsValue(
      boolean status,
      List<PaymentMethod> paymentMethods,
      ErrorCode errorCode,
      String message) {
    this.status = status;
    this.paymentMethods = paymentMethods;
    this.errorCode = errorCode;
    this.message = message;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("payment_methods")
  @Override
  public List<PaymentMethod> getPaymentMethods() {
    return paymentMethods;
  }

  @SerializedName("code")
  @Override
  public ErrorCode getErrorCode() {
    return errorCode;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "ResponseDataPaymentMethods{"
        + "status=" + status + ", "
        + "paymentMethods=" + paymentMethods + ", "
        + "errorCode=" + errorCode + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its getters and may be any ResponseDataPaymentMethods
    // subclass, so instances of different implementations with the same field values are equal.
    if (o instanceof ResponseDataPaymentMethods) {
      ResponseDataPaymentMethods that = (ResponseDataPaymentMethods) o;
      return (this.status == that.getStatus())
           && ((this.paymentMethods == null) ? (that.getPaymentMethods() == null) : this.paymentMethods.equals(that.getPaymentMethods()))
           && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field. The boolean contributes 1231 or
    // 1237, the values Boolean.hashCode uses, and a null field contributes 0. With status false,
    // the first two steps give 1000003 ^ 1237 = 1001110, and later products wrap on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (paymentMethods == null) ? 0 : this.paymentMethods.hashCode();
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    return h$;
  }
}
