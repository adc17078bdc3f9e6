/*
 * Parcelable form of a company, built by the read method of the Company JSON adapter and able to
 * travel through a Parcel. writeToParcel and CREATOR share one field order: id, name, logo, brand,
 * visible.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoCompany extends $AutoValue_Company {

  public static final Parcelable.Creator<AutoCompany> CREATOR
      = new Parcelable.Creator<AutoCompany>() {

        @Override
        public AutoCompany createFromParcel(Parcel in) {
          // Reads fields in the order writeToParcel wrote them. visible comes back from an int
          // where only 1 means true.
          return new AutoCompany(
              in.readInt(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt() == 1
          );
        }

        @Override
        public AutoCompany[] newArray(int size) {
          return new AutoCompany[size];
        }

      };

  AutoCompany(int id, String name, String logo, String brand, boolean visible) {
    super(id, name, logo, brand, visible);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getName());
    dest.writeString(getLogo());
    dest.writeString(getBrand());
    dest.writeInt(isVisible() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
