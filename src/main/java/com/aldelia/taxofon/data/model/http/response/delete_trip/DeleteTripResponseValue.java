/*
 * The final delete-trip response class, built by the JSON adapter and by the Parcelable CREATOR,
 * which also flattens itself into a Parcel. The status is written as int 1 or 0. code and message
 * each follow as a flag int: 0 followed by the string, or 1 alone meaning null. createFromParcel
 * reads them back in the same sequence.
 */
package com.aldelia.taxofon.data.model.http.response.delete_trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

final class DeleteTripResponseValue extends $AutoValue_ResponseDataDeleteTrip {
  public static final Parcelable.Creator<DeleteTripResponseValue> CREATOR
      = new Parcelable.Creator<DeleteTripResponseValue>() {
    @Override
    public DeleteTripResponseValue createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, in the same order as writeToParcel. For example,
      // flags 1 then 0 give a null code and read one string as the message.
      return new DeleteTripResponseValue(
          in.readInt() == 1 ? true : false,
          in.readInt() == 0 ? ErrorCode.valueOf(in.readString()) : null,
          in.readInt() == 0 ? (String) in.readString() : null);
    }

    @Override
    public DeleteTripResponseValue[] newArray(int size) {
      return new DeleteTripResponseValue[size];
    }
  };

  DeleteTripResponseValue(boolean status, ErrorCode code, String message) {
    super(status, code, message);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getStatus() ? 1 : 0);
    if (getCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Writing the name lets createFromParcel restore the code through ErrorCode.valueOf.
      dest.writeString(getCode().name());
    }
    if (getMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getMessage());
    }
  }
}
