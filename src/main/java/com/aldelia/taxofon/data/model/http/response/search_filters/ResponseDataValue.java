/*
 * Concrete ResponseData that can travel in an Android Parcel. writeToParcel flattens the seven
 * properties in a fixed order, and CREATOR rebuilds an instance by reading them back in that same
 * order.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;

import java.util.List;

final class ResponseDataValue extends $AutoValue_ResponseDataSearchFilters {


  /**
   * Reads must mirror writeToParcel exactly, in both order and type. For code and message, a
   * leading 0 means a value follows and a 1 means null.
   */
  public static final Parcelable.Creator<ResponseDataValue> CREATOR = new Parcelable.Creator<ResponseDataValue>() {

    public ResponseDataValue createFromParcel(Parcel in) {
      return new ResponseDataValue(
          in.readInt() == 1,
          in.readArrayList(ResponseData.class.getClassLoader()),
          in.readInt() == 1,
          (ApiError) in.readParcelable(ResponseData.class.getClassLoader()),
          in.readInt() == 0 ? ErrorCode.valueOf(in.readString()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1
      );
    }

    public ResponseDataValue[] newArray(int size) {
      return new ResponseDataValue[size];
    }
  };

  ResponseDataValue(
      boolean destinationIsMandatory,
      List<SearchFilter> searchFilters,
      boolean status,
      ApiError error,
      ErrorCode errorCode,
      String errorMessage,
      boolean fixedPriceIsAvailable) {
    super(destinationIsMandatory, searchFilters, status, error, errorCode, errorMessage, fixedPriceIsAvailable);
  }


  @Override
  public int describeContents() {
    return 0;
  }


  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getDestinationIsMandatory() ? 1 : 0);
    dest.writeList(getFilters());
    dest.writeInt(getStatus() ? 1 : 0);
    dest.writeParcelable(getError(), flags);
    // The null marker is 1 and present is 0, the reverse of the boolean encoding where 1 means
    // true. For example, message "ok" is written as 0 then "ok", and a null message as a single 1.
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
    dest.writeInt(getFixedPriceIsAvailable() ? 1 : 0);
  }

}
