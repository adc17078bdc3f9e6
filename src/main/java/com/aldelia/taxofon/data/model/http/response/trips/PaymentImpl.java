/*
 * Holds an immutable payment record of a sum, a title, a currency and a PaymentFailed value, with
 * value-based equality against any Payment. Every reference field may be null.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.PaymentFailed;
import com.google.gson.annotations.SerializedName;

abstract class PaymentImpl extends Payment {

  private final double sum;
  private final String title;
  private final String currency;
  private final PaymentFailed paymentFailed;

  PaymentImpl(
      double sum,
      String title,
      String currency,
      PaymentFailed paymentFailed) {
    this.sum = sum;
    this.title = title;
    this.currency = currency;
    this.paymentFailed = paymentFailed;
  }

  /**
   * The SerializedName annotations on these getters record the snake-case JSON keys, such as
   * payment_failed for getPaymentFailed.
   */
  @SerializedName("sum")
  @Override
  public double getSum() {
    return sum;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("currency")
  @Override
  public String getCurrency() {
    return currency;
  }

  @SerializedName("payment_failed")
  @Override
  public PaymentFailed getPaymentFailed() {
    return paymentFailed;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters, so any Payment with the same values is equal to
    // this one, not only another PaymentImpl.
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      // Comparing the bit patterns of the double makes NaN equal to NaN and keeps 0.0 and -0.0
      // apart, which agrees with the hashCode below.
      return (Double.doubleToLongBits(this.sum) == Double.doubleToLongBits(that.getSum()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.currency == null) ? (that.getCurrency() == null) : this.currency.equals(that.getCurrency()))
           && ((this.paymentFailed == null) ? (that.getPaymentFailed() == null) : this.paymentFailed.equals(that.getPaymentFailed()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; int
    // overflow simply wraps. A null field adds 0.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit pattern of sum into 32 bits by XORing its upper half into its lower half.
    // For a sum of 0.0 the bits are all 0, so h stays 1000003 after this step.
    h ^= (int) ((Double.doubleToLongBits(this.sum) >>> 32) ^ Double.doubleToLongBits(this.sum));
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (currency == null) ? 0 : currency.hashCode();
    h *= 1000003;
    h ^= (paymentFailed == null) ? 0 : paymentFailed.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Payment{"
        + "sum=" + sum + ", "
        + "title=" + title + ", "
        + "currency=" + currency + ", "
        + "paymentFailed=" + paymentFailed
        + "}";
  }
}
