/*
 * Parcelable form of $AutoValue_Register that writes its four strings to a Parcel and rebuilds
 * itself through CREATOR.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class RegisterParcel extends $AutoValue_Register  {

    public static final Parcelable.Creator<RegisterParcel> CREATOR = new Parcelable.Creator<RegisterParcel>() {

      @Override public RegisterParcel createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the reads take uuid, countryCode, phoneNumber
        // and token in the order writeToParcel writes them; changing either order swaps fields
        // with no error.
        return new RegisterParcel(in.readString(), in.readString(), in.readString(), in.readString());
      }

      @Override public RegisterParcel[] newArray(int size) {
        return new RegisterParcel[size];
      }
    };

    RegisterParcel(String uuid, String countryCode, String phoneNumber, String token) {
      super(uuid, countryCode, phoneNumber, token);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(getUuid());
      dest.writeString(getCountryCode());
      dest.writeString(getPhoneNumber());
      dest.writeString(getToken());
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }
