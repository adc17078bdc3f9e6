/*
 * Makes the phone-update response Parcelable. writeToParcel stores status as an int, the error
 * code as a Serializable, the message and code length as strings, and the SMS flag as a nullable
 * value. CREATOR reads the five values back in the same order to rebuild the object.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

final class ParcelableResponseUpdatePhone extends $AutoValue_ResponseUpdatePhone {

  public static final Parcelable.Creator<ParcelableResponseUpdatePhone> CREATOR
      = new Parcelable.Creator<ParcelableResponseUpdatePhone>() {

        @Override
        public ParcelableResponseUpdatePhone createFromParcel(Parcel in) {
          // Status is read back as true only for exactly 1, matching the 1 or 0 written below.
          // readValue keeps a null smsVerificationNeeded as null rather than false.
          return new ParcelableResponseUpdatePhone(
              in.readInt() == 1,
              (ErrorCode) in.readSerializable(),
              in.readString(),
              (Boolean) in.readValue(ResponseUpdatePhone.class.getClassLoader()),
              in.readString()
          );
        }

        @Override
        public ParcelableResponseUpdatePhone[] newArray(int size) {
          return new ParcelableResponseUpdatePhone[size];
        }

      };

  ParcelableResponseUpdatePhone(boolean status, ErrorCode errorCode, String errorMessage, Boolean smsVerificationNeeded, String codeLength) {
    super(status, errorCode, errorMessage, smsVerificationNeeded, codeLength);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Encodes status as 1 for true and 0 for false. Any change here must match the comparison in
    // createFromParcel.
    dest.writeInt(getStatus() ? 1 : 0);
    dest.writeSerializable(getErrorCode());
    dest.writeString(getErrorMessage());
    dest.writeValue(getSmsVerificationNeeded());
    dest.writeString(getCodeLength());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
