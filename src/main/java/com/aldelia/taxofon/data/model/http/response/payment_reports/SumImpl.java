/*
 * Flattens an amount and currency pair, both held as strings, into a Parcel. It rebuilds the pair
 * by reading the two strings back in the order writeToParcel wrote them.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcel;
import android.os.Parcelable;

final class SumImpl extends $AutoValue_Sum {

  public static final Parcelable.Creator<SumImpl> CREATOR
      = new Parcelable.Creator<SumImpl>() {

        @Override
        public SumImpl createFromParcel(Parcel in) {
          return new SumImpl(
              in.readString(),
              in.readString()
          );
        }

        @Override
        public SumImpl[] newArray(int size) {
          return new SumImpl[size];
        }

      };

  SumImpl(String amount, String currency) {
    super(amount, currency);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Amount is written first and currency second. Swapping these without swapping the reads would
    // silently exchange the two fields.
    dest.writeString(getAmount());
    dest.writeString(getCurrency());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
