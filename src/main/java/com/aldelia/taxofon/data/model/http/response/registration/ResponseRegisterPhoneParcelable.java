/*
 * Writes a ResponseRegisterPhone value into an Android Parcel and rebuilds it from one.
 * writeToParcel stores the status as 1 or 0. Each nullable field then gets a marker int, 1 for
 * null and 0 for present, followed by the value only when present. CREATOR reads that same
 * sequence back.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

final class ResponseRegisterPhoneParcelable extends ResponseRegisterPhoneValue {

  public static final Parcelable.Creator<ResponseRegisterPhoneParcelable> CREATOR =
      new Parcelable.Creator<ResponseRegisterPhoneParcelable>() {
        @Override
        public ResponseRegisterPhoneParcelable createFromParcel(Parcel in) {
          Integer codeLength = null;
          ErrorCode errorCode = null;
          String errorMessage = null;

          boolean status = in.readInt() == 1;

          // Each marker must be read before its value, in the order writeToParcel wrote them. For
          // status true, code length 4, no code and message "x", the parcel holds 1, 0, 4, 1, 0,
          // "x".
          if (in.readInt() == 0) {
            codeLength = in.readInt();
          }

          if (in.readInt() == 0) {
            // The enum travels by its name, so valueOf throws IllegalArgumentException if the
            // stored name matches no ErrorCode constant.
            errorCode = ErrorCode.valueOf(in.readString());
          }

          if (in.readInt() == 0) {
            errorMessage = in.readString();
          }

          return new ResponseRegisterPhoneParcelable(status, codeLength, errorCode, errorMessage);
        }

        @Override
        public ResponseRegisterPhoneParcelable[] newArray(int size) {
          return new ResponseRegisterPhoneParcelable[size];
        }
      };

  ResponseRegisterPhoneParcelable(boolean status,
      Integer codeLength,
      ErrorCode errorCode,
      String errorMessage) {
    super(status, codeLength, errorCode, errorMessage);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getStatus() ? 1 : 0);
    if (getCodeLength() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCodeLength());
    }
    if (getCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCode().name());
    }
    if (getMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getMessage());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
