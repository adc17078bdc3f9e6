package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of the three login fields, passed to LoginValue as username, password and
 * device uuid.
 */
final class ParcelableUserInfo extends LoginValue {

  public static final Parcelable.Creator<ParcelableUserInfo> CREATOR
      = new Parcelable.Creator<ParcelableUserInfo>() {

        @Override
        public ParcelableUserInfo createFromParcel(Parcel in) {
          // The three strings are read in constructor-parameter order: username, password, device
          // uuid.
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

  ParcelableUserInfo(String username, String password, String deviceUuid) {
    super(username, password, deviceUuid);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getUsername());
    dest.writeString(getPassword());
    dest.writeString(getDeviceUuid());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
