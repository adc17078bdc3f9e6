/*
 * Makes an id-and-name pair Parcelable: writeToParcel writes both strings and CREATOR reads them
 * back in that order into a new instance, whose superclass holds the values.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedbackFilterImpl extends $AutoValue_FeedbackFilter {

  public static final Parcelable.Creator<FeedbackFilterImpl> CREATOR
      = new Parcelable.Creator<FeedbackFilterImpl>() {

        @Override
        public FeedbackFilterImpl createFromParcel(Parcel in) {
          // The order must mirror writeToParcel (id, then name), because a Parcel carries no field
          // names and a mismatch would swap the values.
          return new FeedbackFilterImpl(
              in.readString(),
              in.readString()
          );
        }

        @Override
        public FeedbackFilterImpl[] newArray(int size) {
          return new FeedbackFilterImpl[size];
        }

      };

  FeedbackFilterImpl(String id, String name) {
    super(id, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getName());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
