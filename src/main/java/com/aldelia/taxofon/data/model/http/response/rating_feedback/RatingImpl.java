/*
 * Makes a rating (value, changeable flag, comment) Parcelable: writeToParcel writes the fields and
 * CREATOR reads them back in the same order into a new instance.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class RatingImpl extends $AutoValue_Rating {

  public static final Parcelable.Creator<RatingImpl> CREATOR
      = new Parcelable.Creator<RatingImpl>() {

        @Override
        public RatingImpl createFromParcel(Parcel in) {
          // changeable goes through writeValue and readValue, which record the value's type, so a
          // Boolean, null included, comes back as it was written.
          return new RatingImpl(
              in.readString(),
              (Boolean) in.readValue(Rating.class.getClassLoader()),
              in.readString()
          );
        }

        @Override
        public RatingImpl[] newArray(int size) {
          return new RatingImpl[size];
        }

      };

  RatingImpl(String value, Boolean changeable, String comment) {
    super(value, changeable, comment);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getValue());
    dest.writeValue(getChangeable());
    dest.writeString(getComment());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
