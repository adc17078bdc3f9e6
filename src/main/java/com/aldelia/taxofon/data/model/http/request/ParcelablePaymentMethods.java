/*
 * Parcelable form of PaymentMethods carrying only a UserInfo, written as a nested parcelable and
 * read back through CREATOR.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePaymentMethods extends $AutoValue_PaymentMethods {

  public static final Parcelable.Creator<ParcelablePaymentMethods> CREATOR
      = new Parcelable.Creator<ParcelablePaymentMethods>() {

        @Override
        public ParcelablePaymentMethods createFromParcel(Parcel in) {
          // Reading with PaymentMethods' class loader lets the parcel resolve the UserInfo class,
          // and the result is cast back to UserInfo.
          return new ParcelablePaymentMethods((UserInfo) in.readParcelable(PaymentMethods.class.getClassLoader()));
        }

        @Override
        public ParcelablePaymentMethods[] newArray(int size) {
          return new ParcelablePaymentMethods[size];
        }

      };

  ParcelablePaymentMethods(UserInfo userInfo) {
    super(userInfo);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getUserInfo(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
