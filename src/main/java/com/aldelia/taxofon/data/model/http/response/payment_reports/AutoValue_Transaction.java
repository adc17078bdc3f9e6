/*
 * Lets a transaction record cross component boundaries as a Parcel. The payment name and date are
 * written as strings, then the nested Sum as a Parcelable, and CREATOR reads them back in the same
 * order.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Transaction extends $AutoValue_Transaction {

  public static final Parcelable.Creator<AutoValue_Transaction> CREATOR
      = new Parcelable.Creator<AutoValue_Transaction>() {

        @Override
        public AutoValue_Transaction createFromParcel(Parcel in) {
          // The Sum is read with Transaction's class loader, which lets the Parcel find the class
          // of the nested Parcelable it wrote.
          return new AutoValue_Transaction(
              in.readString(),
              in.readString(),
              (Sum) in.readParcelable(Transaction.class.getClassLoader())
          );
        }

        @Override
        public AutoValue_Transaction[] newArray(int size) {
          return new AutoValue_Transaction[size];
        }

      };

  AutoValue_Transaction(String paymentName, String date, Sum sum) {
    super(paymentName, date, sum);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getPaymentName());
    dest.writeString(getDate());
    dest.writeParcelable(getSum(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
