/*
 * Parcelable form of GetUnpaidBill: writeToParcel writes the UserInfo as a nested parcelable and
 * CREATOR reads it back into a new instance.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableGetUnpaidBill extends $AutoValue_GetUnpaidBill {

  public static final Parcelable.Creator<ParcelableGetUnpaidBill> CREATOR
      = new Parcelable.Creator<ParcelableGetUnpaidBill>() {

        @Override
        public ParcelableGetUnpaidBill createFromParcel(Parcel in) {
          // Reading with GetUnpaidBill's class loader lets the parcel resolve the UserInfo class;
          // the cast relies on the parcel having been written by writeToParcel below.
          return new ParcelableGetUnpaidBill((UserInfo) in.readParcelable(GetUnpaidBill.class.getClassLoader()));
        }

        @Override
        public ParcelableGetUnpaidBill[] newArray(int size) {
          return new ParcelableGetUnpaidBill[size];
        }

      };

  ParcelableGetUnpaidBill(UserInfo userInfo) {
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
