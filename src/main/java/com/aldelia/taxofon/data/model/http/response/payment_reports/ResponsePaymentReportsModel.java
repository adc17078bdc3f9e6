/*
 * Makes a ResponsePaymentReports parcelable as five fields in a fixed order: status, code,
 * message, report list, grand total. createFromParcel must read them back in that same order,
 * because a Parcel has no field names.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.ErrorCode;

import java.util.List;

final class ResponsePaymentReportsModel extends $AutoValue_ResponsePaymentReports {

  ResponsePaymentReportsModel(boolean status, ErrorCode errorCode, String message, List<PaymentReport> paymentReports, Sum grandTotalSum) {
    super(status, errorCode, message, paymentReports, grandTotalSum);
  }

  public static final Creator<ResponsePaymentReportsModel> CREATOR = new Creator<ResponsePaymentReportsModel>() {
    @Override
    public ResponsePaymentReportsModel createFromParcel(Parcel source) {
      ResponsePaymentReportsModel report;

      // Status travels as 1 or 0, and only 1 reads back as true.
      boolean status = source.readInt() == 1;
      // A leading 0 means a constant name follows, which Enum.valueOf turns back into an
      // ErrorCode; it throws if the name is not a constant of ErrorCode. A leading 1 means null.
      ErrorCode errorCode = source.readInt() == 0 ? Enum.valueOf(ErrorCode.class, source.readString()): null;
      String message = source.readInt() == 0? source.readString(): null;
      // The list comes first and the grand total second, which matches the order of the writes.
      List<PaymentReport> paymentReports = source.readArrayList(ResponsePaymentReports.class.getClassLoader());
      Sum grandTotalSum = source.readParcelable(ResponsePaymentReports.class.getClassLoader());

      report = new ResponsePaymentReportsModel(status, errorCode, message, paymentReports, grandTotalSum);

      return report;
    }

    @Override
    public ResponsePaymentReportsModel[] newArray(int size) {
      return new ResponsePaymentReportsModel[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getStatus() ? 1 : 0);
    // Writing the name rather than the ordinal means that reordering the ErrorCode constants does
    // not change which code is restored.
    if(getCode() == null ) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCode().name());
    }
    if(getMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getMessage());
    }
    dest.writeList(getPaymentReports());
    dest.writeParcelable(getGrandTotalSum(), flags);
  }
}
