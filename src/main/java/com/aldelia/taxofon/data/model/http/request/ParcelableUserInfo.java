package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of the three user identifiers, passed to Driver as uuid, country code and
 * phone number.
 */
final class ParcelableUserInfo extends Driver {

  public static final Parcelable.Creator<ParcelableUserInfo> CREATOR
      = new Parcelable.Creator<ParcelableUserInfo>() {

        @Override
        public ParcelableUserInfo createFromParcel(Parcel in) {
          // The three strings are read in constructor-parameter order: uuid, country code, phone
          // number.
          return new ParcelableUserInfo(
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public ParcelableUserInfo[] newArray(int size) {
          return new ParcelableUserInfo[size];
        }

      };

  ParcelableUserInfo(String uuid, String countryCode, String phoneNumber) {
    super(uuid, countryCode, phoneNumber);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getUuid());
    dest.writeString(getPhoneNumber());
    dest.writeString(getCountryCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
