/*
 * Makes a feedback entry of message, type name and type id Parcelable: writeToParcel writes the
 * three strings and CREATOR reads them back in the same order to rebuild it.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedbackImpl extends $AutoValue_Feedback {

  public static final Parcelable.Creator<FeedbackImpl> CREATOR
      = new Parcelable.Creator<FeedbackImpl>() {

        @Override
        public FeedbackImpl createFromParcel(Parcel in) {
          // Read in writeToParcel's order: message, type name, type id; a null string written
          // there comes back null.
          return new FeedbackImpl(
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public FeedbackImpl[] newArray(int size) {
          return new FeedbackImpl[size];
        }

      };

  FeedbackImpl(String message, String typeName, String typeId) {
    super(message, typeName, typeId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getMessage());
    dest.writeString(getTypeName());
    dest.writeString(getTypeId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
