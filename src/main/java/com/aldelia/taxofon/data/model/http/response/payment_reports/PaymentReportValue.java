/*
 * Holds a payment report's date, total sum and transaction list in final fields and gives them
 * value behaviour: a readable toString, and equals and hashCode that compare field by field, with
 * two nulls counting as equal.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class PaymentReportValue extends PaymentReport {

  private final String date;
  private final Sum totalSum;
  private final List<Transaction> transactions;

  /**
   * Keeps the list reference it is given, so later changes to that list show through
   * getTransactions and change equals and hashCode.
   */
  PaymentReportValue(String date, Sum totalSum, List<Transaction> transactions) {
    this.date = date;
    this.totalSum = totalSum;
    this.transactions = transactions;
  }

  @SerializedName("date") @Override public String getDate() {
    return date;
  }

  @SerializedName("total_sum") @Override public Sum getTotalSum() {
    return totalSum;
  }

  @SerializedName("transactions") @Override public List<Transaction> getTransactions() {
    return transactions;
  }

  @Override
  public String toString() {
    return "PaymentReport{"
        + "date=" + date + ", "
        + "totalSum=" + totalSum + ", "
        + "transactions=" + transactions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PaymentReport, not only this class, and compares through the other object's
    // getters. The lists are compared with List.equals, so the order of transactions matters.
    if (o instanceof PaymentReport) {
      PaymentReport that = (PaymentReport) o;
      return ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
           && ((this.totalSum == null) ? (that.getTotalSum() == null) : this.totalSum.equals(that.getTotalSum()))
           && ((this.transactions == null) ? (that.getTransactions() == null) : this.transactions.equals(that.getTransactions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, using 0 for null; int overflow
    // simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : this.date.hashCode();
    h$ *= 1000003;
    h$ ^= (totalSum == null) ? 0 : this.totalSum.hashCode();
    h$ *= 1000003;
    h$ ^= (transactions == null) ? 0 : this.transactions.hashCode();
    return h$;
  }

}
