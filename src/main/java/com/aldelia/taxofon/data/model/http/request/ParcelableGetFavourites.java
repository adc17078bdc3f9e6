/*
 * Parcelable form of GetFavourites: writeToParcel writes the UserInfo as a nested parcelable and
 * CREATOR reads it back into a new instance.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableGetFavourites extends $AutoValue_GetFavourites {

  public static final Parcelable.Creator<ParcelableGetFavourites> CREATOR
      = new Parcelable.Creator<ParcelableGetFavourites>() {

        @Override
        public ParcelableGetFavourites createFromParcel(Parcel in) {
          // Reading with GetFavourites' class loader lets the parcel resolve the UserInfo class;
          // the cast relies on the parcel having been written by writeToParcel below.
          return new ParcelableGetFavourites((UserInfo) in.readParcelable(GetFavourites.class.getClassLoader()));
        }

        @Override
        public ParcelableGetFavourites[] newArray(int size) {
          return new ParcelableGetFavourites[size];
        }

      };

  ParcelableGetFavourites(UserInfo userInfo) {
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
