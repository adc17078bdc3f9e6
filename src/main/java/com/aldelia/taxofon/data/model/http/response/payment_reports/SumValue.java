/*
 * Stores a Sum's amount and currency in final fields and compares them by string value in equals
 * and hashCode, with nulls allowed.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.google.gson.annotations.SerializedName;

abstract class SumValue extends Sum {

  private final String amount;
  private final String currency;

  SumValue(String amount, String currency) {
    this.amount = amount;
    this.currency = currency;
  }

  @SerializedName("amount") @Override public String getAmount() {
    return amount;
  }

  @SerializedName("currency") @Override public String getCurrency() {
    return currency;
  }

  @Override
  public String toString() {
    return "Sum{"
        + "amount=" + amount + ", "
        + "currency=" + currency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Sum) {
      Sum that = (Sum) o;
      // Amounts are compared as text, not as numbers, so "10" and "10.00" are not equal.
      return ((this.amount == null) ? (that.getAmount() == null) : this.amount.equals(that.getAmount()))
           && ((this.currency == null) ? (that.getCurrency() == null) : this.currency.equals(that.getCurrency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, h is 1 × 1000003 = 1000003, and then 1000003 × 1000003 wraps to
    // -721379959, which is the hash of an all-null Sum.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (amount == null) ? 0 : this.amount.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : this.currency.hashCode();
    return h$;
  }

}
