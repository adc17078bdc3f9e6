/*
 * Makes a first-name and last-name pair Parcelable: writeToParcel writes the two strings and
 * CREATOR reads them back to rebuild the object, so both sides must keep the same order. The
 * constructor passes both values to the superclass, which holds them.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateNamesModel extends $AutoValue_UpdateNames {

  public static final Parcelable.Creator<UpdateNamesModel> CREATOR
      = new Parcelable.Creator<UpdateNamesModel>() {

        @Override
        public UpdateNamesModel createFromParcel(Parcel in) {
          // Same order as writeToParcel: first name, then last name.
          return new UpdateNamesModel(
              in.readString(),
              in.readString()
          );
        }

        @Override
        public UpdateNamesModel[] newArray(int size) {
          return new UpdateNamesModel[size];
        }

      };

  UpdateNamesModel(String firstName, String lastName) {
    super(firstName, lastName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getFirstName());
    dest.writeString(getLastName());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
