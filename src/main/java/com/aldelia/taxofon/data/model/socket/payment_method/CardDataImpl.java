/*
 * Makes a payment card's data Parcelable: contractor, taxi company, type, logo, last four digits,
 * holder name, year and month, display title and trademarks. writeToParcel writes them and CREATOR
 * reads them back in the same order into the ten-argument constructor.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class CardDataImpl extends $AutoValue_Data {

  public static final Parcelable.Creator<CardDataImpl> CREATOR
      = new Parcelable.Creator<CardDataImpl>() {

        @Override
        public CardDataImpl createFromParcel(Parcel in) {
          // Six strings, then year and month as ints, then the display title and the list: this is
          // the exact sequence writeToParcel uses, since a Parcel is read by position only.
          return new CardDataImpl(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt(),
              in.readInt(),
              in.readString(),
              in.readArrayList(PaymentData.class.getClassLoader())
          );
        }

        @Override
        public CardDataImpl[] newArray(int size) {
          return new CardDataImpl[size];
        }

      };

  CardDataImpl(String contractor, String taxiCompany, String type, String logo, String last4Digits, String holderName, int year, int month, String displayTitle, List<Trademark> trademarks) {
    super(contractor, taxiCompany, type, logo, last4Digits, holderName, year, month, displayTitle, trademarks);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContractor());
    dest.writeString(getTaxiCompany());
    dest.writeString(getType());
    dest.writeString(getLogo());
    dest.writeString(getLast4Digits());
    dest.writeString(getHolderName());
    dest.writeInt(getYear());
    dest.writeInt(getMonth());
    dest.writeString(getDisplayTitle());
    // writeList stores the size first, so a null list reads back as null and an empty one as
    // empty.
    dest.writeList(getTrademarks());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
