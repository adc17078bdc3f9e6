/*
 * Holds the date range of a payment-report request as two optional Strings behind the
 * PaymentReportRequest getters. The dates are neither parsed nor checked, and either may be null,
 * so equals and hashCode handle null.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class RequestPaymentReportBase extends PaymentReportRequest {
  private final String dateFrom;
  private final String dateTo;

  RequestPaymentReportBase(
      String dateFrom,
      String dateTo) {
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
  }

  @Override
  @SerializedName("date_from")
  public String getDateFrom() {
    return dateFrom;
  }

  @Override
  @SerializedName("date_to")
  public String getDateTo() {
    return dateTo;
  }

  @Override
  public String toString() {
    return "RequestPaymentReport{"
        + "dateFrom=" + dateFrom + ", "
        + "dateTo=" + dateTo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentReportRequest) {
      PaymentReportRequest that = (PaymentReportRequest) o;
      return (this.dateFrom == null ? that.getDateFrom() == null : this.dateFrom.equals(that.getDateFrom()))
           && (this.dateTo == null ? that.getDateTo() == null : this.dateTo.equals(that.getDateTo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example with both dates null: 1 * 1000003 = 1000003, XOR 0 leaves it, then 1000003 * 1000003
    // wraps to -721379959, and the last XOR 0 keeps that as the hash.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= (dateFrom == null) ? 0 : this.dateFrom.hashCode();
    h1 *= 1000003;
    h1 ^= (dateTo == null) ? 0 : this.dateTo.hashCode();
    return h1;
  }

}
