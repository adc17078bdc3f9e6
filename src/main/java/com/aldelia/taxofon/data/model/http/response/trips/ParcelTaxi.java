/*
 * Turns a taxi record into an Android Parcel and back, writing id, plate number, brand, year and
 * driver name in one fixed order that createFromParcel reads back in the same order.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelTaxi extends $AutoValue_Taxi {
  public static final Parcelable.Creator<ParcelTaxi> CREATOR = new Parcelable.Creator<ParcelTaxi>() {
    @Override
    public ParcelTaxi createFromParcel(Parcel in) {
      // The reads must mirror writeToParcel exactly, because swapping two fields of the same type
      // would silently exchange their values instead of failing.
      return new ParcelTaxi(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readString());
    }

    @Override
    public ParcelTaxi[] newArray(int size) {
      return new ParcelTaxi[size];
    }
  };

  ParcelTaxi(
      final int id, final String plateNumber, final String brand, final int year,
      final String driverName) {
    super(id, plateNumber, brand, year, driverName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getPlateNumber());
    dest.writeString(getBrand());
    dest.writeInt(getYear());
    dest.writeString(getDriverName());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
