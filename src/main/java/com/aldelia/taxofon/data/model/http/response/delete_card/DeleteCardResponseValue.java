/*
 * The final response class, created both by the JSON adapter and by the Parcelable CREATOR, which
 * also writes itself into a Parcel. The parcel layout is the status as int 1 or 0. Then, for code
 * and message in turn, comes a flag int 0 followed by the string, or a flag 1 alone for null.
 * createFromParcel must read these in exactly this order.
 */
package com.aldelia.taxofon.data.model.http.response.delete_card;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

final class DeleteCardResponseValue extends $AutoValue_ResponseDataDeleteCard {
  public static final Parcelable.Creator<DeleteCardResponseValue> CREATOR
      = new Parcelable.Creator<DeleteCardResponseValue>() {
    @Override
    public DeleteCardResponseValue createFromParcel(Parcel in) {
      // Java evaluates the arguments left to right, matching the write order. Each flag decides
      // whether a string follows: flags 0 then 1 read a code name and leave message null.
      return new DeleteCardResponseValue(
          in.readInt() == 1 ? true : false,
          in.readInt() == 0 ? ErrorCode.valueOf(in.readString()) : null,
          in.readInt() == 0 ? (String) in.readString() : null);
    }

    @Override
    public DeleteCardResponseValue[] newArray(int size) {
      return new DeleteCardResponseValue[size];
    }
  };

  DeleteCardResponseValue(boolean status, ErrorCode errorCode, String errorMessage) {
    super(status, errorCode, errorMessage);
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
      // The code is stored by name so that createFromParcel can rebuild it with ErrorCode.valueOf.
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
