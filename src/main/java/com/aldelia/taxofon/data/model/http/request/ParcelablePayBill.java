/*
 * Parcelable form of PayBill: the UserInfo is written as a nested parcelable and followed by the
 * payment method id as an int, and CREATOR rebuilds an instance from those two values.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePayBill extends $AutoValue_PayBill {

  public static final Parcelable.Creator<ParcelablePayBill> CREATOR
      = new Parcelable.Creator<ParcelablePayBill>() {

        @Override
        public ParcelablePayBill createFromParcel(Parcel in) {
          // Values are read in write order, and the user info is loaded with PayBill's class
          // loader.
          return new ParcelablePayBill(
              (UserInfo) in.readParcelable(PayBill.class.getClassLoader()),
              in.readInt()
          );
        }

        @Override
        public ParcelablePayBill[] newArray(int size) {
          return new ParcelablePayBill[size];
        }

      };

  ParcelablePayBill(UserInfo userInfo, int paymentMethodId) {
    super(userInfo, paymentMethodId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getUserInfo(), flags);
    // The id is a primitive int, so any value, 0 and negatives included, round-trips unchanged; it
    // must stay after the UserInfo to match the read.
    dest.writeInt(getPaymentMethodId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
