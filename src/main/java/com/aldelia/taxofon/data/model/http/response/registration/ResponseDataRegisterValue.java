/*
 * Makes a registration response Parcelable: names and email, plus an ApiError, an ErrorCode and an
 * error message. writeToParcel writes the six values and CREATOR reads them back in the same order
 * into the six-argument constructor, which passes them to the superclass.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;

final class ResponseDataRegisterValue extends $AutoValue_ResponseDataRegister {

  public static final Parcelable.Creator<ResponseDataRegisterValue> CREATOR
      = new Parcelable.Creator<ResponseDataRegisterValue>() {

        @Override
        public ResponseDataRegisterValue createFromParcel(Parcel in) {
          return new ResponseDataRegisterValue(
              in.readString(),
              in.readString(),
              in.readString(),
              (ApiError) in.readParcelable(ResponseDataRegister.class.getClassLoader()),
              (ErrorCode) in.readSerializable(),
              in.readString()
          );
        }

        @Override
        public ResponseDataRegisterValue[] newArray(int size) {
          return new ResponseDataRegisterValue[size];
        }

      };

  ResponseDataRegisterValue(String firstName, String lastName, String email, ApiError error, ErrorCode errorCode, String errorMessage) {
    super(firstName, lastName, email, error, errorCode, errorMessage);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getLastName());
    dest.writeString(getEmail());
    dest.writeParcelable(getError(), flags);
    dest.writeSerializable(getErrorCode());
    dest.writeString(getErrorMessage());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
