/*
 * Stores a transaction's payment name, date and sum in final fields and gives them value
 * behaviour. equals and hashCode both cover all three fields, so equal transactions hash alike.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.google.gson.annotations.SerializedName;

abstract class TransactionValue extends Transaction {

  private final String paymentName;
  private final String date;
  private final Sum sum;

  /**
   * Any argument may be null; the getters, toString and equals all handle null fields.
   */
  TransactionValue(String paymentName, String date, Sum sum) {
    this.paymentName = paymentName;
    this.date = date;
    this.sum = sum;
  }

  @SerializedName("payment_name") @Override public String getPaymentName() {
    return paymentName;
  }

  @SerializedName("date") @Override public String getDate() {
    return date;
  }

  @SerializedName("sum") @Override public Sum getSum() {
    return sum;
  }

  @Override
  public String toString() {
    return "Transaction{"
        + "paymentName=" + paymentName + ", "
        + "date=" + date + ", "
        + "sum=" + sum
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Transaction with equal fields is equal to this one, whatever its concrete class. Dates
    // are compared as plain strings.
    if (o instanceof Transaction) {
      Transaction that = (Transaction) o;
      return ((this.paymentName == null) ? (that.getPaymentName() == null) : this.paymentName.equals(that.getPaymentName()))
           && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
           && ((this.sum == null) ? (that.getSum() == null) : this.sum.equals(that.getSum()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are folded in the same order that equals checks them, multiplying by 1000003
    // before XORing in each hash, with 0 for null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (paymentName == null) ? 0 : this.paymentName.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : this.date.hashCode();
    h$ *= 1000003;
    h$ ^= (sum == null) ? 0 : this.sum.hashCode();
    return h$;
  }

}
