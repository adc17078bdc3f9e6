/*
 * Makes a PaymentReport parcelable. A Parcel is read back by position, so createFromParcel must
 * read the date, the total sum and the transactions in exactly the order writeToParcel writes
 * them.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

final class PaymentReportModel extends $AutoValue_PaymentReport {

  PaymentReportModel(String date, Sum totalSum, List<Transaction> transactions) {
    super(date, totalSum, transactions);
  }

  public static final Creator<PaymentReportModel> CREATOR = new Creator<PaymentReportModel>() {
    @Override
    public PaymentReportModel createFromParcel(Parcel source) {

      // A leading 0 means a string follows. writeToParcel writes only a 1 for a null date, so
      // nothing more is read in that case.
      String date = source.readInt() == 0? source.readString(): null;
      Sum sum = source.readParcelable(PaymentReport.class.getClassLoader());
      // The list elements are restored using PaymentReport's class loader, and the order of
      // elements is kept.
      ArrayList<Transaction> transactions = source.readArrayList(PaymentReport.class.getClassLoader());

      return new PaymentReportModel(date, sum, transactions);
    }

    @Override
    public PaymentReportModel[] newArray(int size) {
      return new PaymentReportModel[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if(getDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDate());
    }
    dest.writeParcelable(getTotalSum(), flags);
    dest.writeList(getTransactions());
  }
}
