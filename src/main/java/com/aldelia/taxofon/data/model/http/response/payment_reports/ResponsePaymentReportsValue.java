/*
 * Holds the five fields of a payment-reports response and gives them value behaviour. toString
 * lists every field. equals compares the status directly and each other field with null-safe
 * equals, through the other object's getters. hashCode folds in the fields in the same order that
 * equals checks them.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ResponsePaymentReportsValue extends ResponsePaymentReports {

  private final boolean status;
  /**
   * This is exposed as getCode and mapped to the JSON key code, even though the field is named
   * errorCode.
   */
  private final ErrorCode errorCode;
  private final String message;
  private final List<PaymentReport> paymentReports;
  private final Sum grandTotalSum;

  /**
   * Stores every reference as given. The report list is not copied, so changes made to it later
   * show through getPaymentReports.
   */
  ResponsePaymentReportsValue(boolean status, ErrorCode errorCode, String message, List<PaymentReport> paymentReports, Sum grandTotalSum) {
    this.status = status;
    this.errorCode = errorCode;
    this.message = message;
    this.paymentReports = paymentReports;
    this.grandTotalSum = grandTotalSum;
  }

  @SerializedName("status") @Override public boolean getStatus() {
    return status;
  }

  @SerializedName("code") @Override public ErrorCode getCode() {
    return errorCode;
  }

  @SerializedName("message") @Override public String getMessage() {
    return message;
  }

  @SerializedName("payments_report") @Override public List<PaymentReport> getPaymentReports() {
    return paymentReports;
  }

  @SerializedName("grand_total_sum") @Override public Sum getGrandTotalSum() {
    return grandTotalSum;
  }

  @Override
  public String toString() {
    return "ResponsePaymentReports{"
        + "status=" + status + ", "
        + "errorCode=" + errorCode + ", "
        + "message=" + message + ", "
        + "paymentReports=" + paymentReports + ", "
        + "grandTotalSum=" + grandTotalSum
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ResponsePaymentReports implementation with equal fields counts as equal, whatever its
    // concrete class. For the report list, element order matters.
    if (o instanceof ResponsePaymentReports) {
      ResponsePaymentReports that = (ResponsePaymentReports) o;
      return (this.status == that.getStatus())
           && ((this.errorCode == null) ? (that.getCode() == null) : this.errorCode.equals(that.getCode()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.paymentReports == null) ? (that.getPaymentReports() == null) : this.paymentReports.equals(that.getPaymentReports()))
           && ((this.grandTotalSum == null) ? (that.getGrandTotalSum() == null) : this.grandTotalSum.equals(that.getGrandTotalSum()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the status
    // affects the hash the same way a Boolean field would.
    h$ ^= status ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    // The list's hash depends on each PaymentReport's hashCode and on their order.
    h$ ^= (paymentReports == null) ? 0 : this.paymentReports.hashCode();
    h$ *= 1000003;
    h$ ^= (grandTotalSum == null) ? 0 : this.grandTotalSum.hashCode();
    return h$;
  }

}
