/*
 * Makes a trip payment Parcelable: sum, title, currency and a PaymentFailed. writeToParcel writes
 * them and CREATOR reads them back in the same order into a new instance.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.PaymentFailed;

final class AutoValuePayment extends $AutoValue_Payment {

  public static final Parcelable.Creator<AutoValuePayment> CREATOR
      = new Parcelable.Creator<AutoValuePayment>() {

        @Override
        public AutoValuePayment createFromParcel(Parcel in) {
          return new AutoValuePayment(
              in.readDouble(),
              in.readString(),
              in.readString(),
              (PaymentFailed) in.readParcelable(Payment.class.getClassLoader())
          );
        }

        @Override
        public AutoValuePayment[] newArray(int size) {
          return new AutoValuePayment[size];
        }

      };

  AutoValuePayment(double sum, String title, String currency, PaymentFailed paymentFailed) {
    super(sum, title, currency, paymentFailed);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(getSum());
    dest.writeString(getTitle());
    dest.writeString(getCurrency());
    dest.writeParcelable(getPaymentFailed(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
