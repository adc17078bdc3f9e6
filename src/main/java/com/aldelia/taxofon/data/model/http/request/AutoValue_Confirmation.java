/*
 * Carries the five string values of a confirmation request (uuid, country code, phone number, pin
 * code, token) through an Android Parcel. It writes them in one fixed order and reads them back in
 * that same order to rebuild an instance.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Confirmation extends $AutoValue_Confirmation {

  public static final Parcelable.Creator<AutoValue_Confirmation> CREATOR
      = new Parcelable.Creator<AutoValue_Confirmation>() {

        @Override
        public AutoValue_Confirmation createFromParcel(Parcel in) {
          // Reads the strings in exactly the order writeToParcel wrote them. Swapping either side
          // would silently shift values, for example putting the pin code into the phone number
          // slot.
          return new AutoValue_Confirmation(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValue_Confirmation[] newArray(int size) {
          return new AutoValue_Confirmation[size];
        }

      };

  AutoValue_Confirmation(String uuid, String countryCode, String phoneNumber, String pinCode, String token) {
    super(uuid, countryCode, phoneNumber, pinCode, token);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getUuid());
    dest.writeString(getCountryCode());
    dest.writeString(getPhoneNumber());
    dest.writeString(getPinCode());
    dest.writeString(getToken());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
