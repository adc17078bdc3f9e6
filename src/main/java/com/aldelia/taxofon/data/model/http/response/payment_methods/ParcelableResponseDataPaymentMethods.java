/*
 * Lets a payment-methods response travel in an Android Parcel. writeToParcel writes status, the
 * list, the error code and the message in that order, and CREATOR reads them back in the same
 * order, so the two must change together.
 */
package com.aldelia.taxofon.data.model.http.response.payment_methods;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;

import java.util.List;

final class ParcelableResponseDataPaymentMethods extends $AutoValue_ResponseDataPaymentMethods {

  public static final Parcelable.Creator<ParcelableResponseDataPaymentMethods> CREATOR
      = new Parcelable.Creator<ParcelableResponseDataPaymentMethods>() {
    @Override
    public ParcelableResponseDataPaymentMethods createFromParcel(Parcel in) {
      // Before each nullable field comes a flag int: 0 means a value follows and 1 means null. The
      // list is not flagged, because writeList and readArrayList carry null themselves, and its
      // elements are loaded with this package's class loader.
      return new ParcelableResponseDataPaymentMethods(
          in.readInt() == 1,
          in.readArrayList(ResponseDataPaymentMethods.class.getClassLoader()),
          in.readInt() == 0
              ? ErrorCode.valueOf(in.readString())
              : null,
          in.readInt() == 0
              ? in.readString()
              : null
      );
    }

    @Override
    public ParcelableResponseDataPaymentMethods[] newArray(int size) {
      return new ParcelableResponseDataPaymentMethods[size];
    }
  };

  ParcelableResponseDataPaymentMethods(
      boolean status,
      List<PaymentMethod> paymentMethods,
      ErrorCode errorCode,
      String message) {
    super(status, paymentMethods, errorCode, message);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.getStatus() ? 1 : 0);
    dest.writeList(this.getPaymentMethods());
    if (this.getErrorCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // The enum is stored by name and restored with ErrorCode.valueOf. A name that is not a
      // constant of ErrorCode makes valueOf throw IllegalArgumentException on read.
      dest.writeString(this.getErrorCode().name());
    }
    if (this.getMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.getMessage());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
