/*
 * Is the concrete create-order response that the Gson adapter builds, and it adds Parcelable
 * support to the inherited fields. writeToParcel and CREATOR must handle the fields in the same
 * order: status, offer id, timeout, offer, error, then code and message, each of the last two
 * behind a marker int.
 */
package com.aldelia.taxofon.data.model.http.response.create_order;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;

 final class ResponseDataCreateOrderImpl extends $AutoValue_ResponseDataCreateOrder {
  public static final Parcelable.Creator<ResponseDataCreateOrderImpl> CREATOR = new Parcelable.Creator<ResponseDataCreateOrderImpl>() {
    @Override
    public ResponseDataCreateOrderImpl createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, and that order is what keeps the reads in
      // step with the write order.
      return new ResponseDataCreateOrderImpl(
        (in.readInt() == 1),
        in.readInt(),
        in.readInt(),
        in.<OrderPrice>readParcelable(ResponseDataCreateOrder.class.getClassLoader()),
        in.<ApiError>readParcelable(ResponseDataCreateOrder.class.getClassLoader()),
        (in.readInt() == 0) ? ErrorCode.valueOf(in.readString()) : null,
        (in.readInt() == 0) ? in.readString() : null
      );
    }

    @Override
    public ResponseDataCreateOrderImpl[] newArray(int size) {
      return new ResponseDataCreateOrderImpl[size];
    }
  };

  ResponseDataCreateOrderImpl(
      boolean status,
      int offerId,
      int offerTimeout,
      OrderPrice orderPrice,
      ApiError error,
      ErrorCode errorCode,
      String errorMessage) {
    super(
      status,
      offerId,
      offerTimeout,
      orderPrice,
      error,
      errorCode,
      errorMessage);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // status is written as the int 1 or 0, and it reads back as true only for 1.
    out.writeInt((isStatus() ? 1 : 0));
    out.writeInt(getOfferId());
    out.writeInt(getOfferTimeout());
    out.writeParcelable(getOrderPrice(), flags);
    out.writeParcelable(getError(), flags);
    if (getErrorCode() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(getErrorCode().name());
    }

    if (getErrorMessage() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(getErrorMessage());
    }

  }

  @Override
  public int describeContents() {
    return 0;
  }
}
