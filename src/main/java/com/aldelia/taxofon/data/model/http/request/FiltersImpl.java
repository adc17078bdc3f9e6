/*
 * Turns a set of search filters into a Parcel and back so they can be passed between Android
 * components. writeToParcel and CREATOR must keep the same field order and the same encoding for
 * every field.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class FiltersImpl extends $AutoValue_Filters {

  public static final Parcelable.Creator<FiltersImpl> CREATOR
      = new Parcelable.Creator<FiltersImpl>() {

        @Override
        public FiltersImpl createFromParcel(Parcel in) {
          // Reads fields in writeToParcel's order. Booleans travel as ints, where 1 means true and
          // any other value reads back as false.
          return new FiltersImpl(
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readInt() == 1,
              in.readString(),
              in.readString(),
              in.createStringArrayList()
          );
        }

        @Override
        public FiltersImpl[] newArray(int size) {
          return new FiltersImpl[size];
        }

      };

  FiltersImpl(String seats, String seatsUpperBound, boolean luggage, boolean hasCardPayment,
              String carType, String priceClass, List<String> paymentMethods) {
    super(seats, seatsUpperBound, luggage, hasCardPayment, carType, priceClass, paymentMethods);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getSeats());
    dest.writeString(getSeatsUpperBound());
    dest.writeInt(isLuggage() ? 1 : 0);
    dest.writeInt(isHasCardPayment() ? 1 : 0);
    dest.writeString(getCarType());
    dest.writeString(getPriceClass());
    // Written last to match createStringArrayList in CREATOR. A null list is written as a null
    // marker and reads back as null rather than as an empty list.
    dest.writeStringList(getPaymentMethods());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
