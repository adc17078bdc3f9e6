/*
 * Makes bill data Parcelable so it can pass between Android components. writeToParcel writes
 * amount, currency, message, code and card used in a fixed order, and CREATOR reads them back in
 * that same order to rebuild an instance through the superclass constructor.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValueBillData extends $AutoValue_BillData {

  public static final Parcelable.Creator<AutoValueBillData> CREATOR
      = new Parcelable.Creator<AutoValueBillData>() {

        @Override
        public AutoValueBillData createFromParcel(Parcel in) {
          // These reads must follow the order of writeToParcel exactly. Amount is read with
          // readValue, so a null Double survives the round trip instead of failing as a primitive
          // would.
          return new AutoValueBillData(
              (Double) in.readValue(BillData.class.getClassLoader()),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValueBillData[] newArray(int size) {
          return new AutoValueBillData[size];
        }

      };

  AutoValueBillData(Double amount, String currency, String message, String code, String cardUsed) {
    super(amount, currency, message, code, cardUsed);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getAmount());
    dest.writeString(getCurrency());
    dest.writeString(getMessage());
    dest.writeString(getCode());
    dest.writeString(getCardUsed());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
