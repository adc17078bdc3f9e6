/*
 * Makes a trip's three time strings (created, finished, with client) Parcelable: writeToParcel
 * writes them and CREATOR reads them back in that order.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcel;
import android.os.Parcelable;

final class TimesImpl extends $AutoValue_Times {

  public static final Parcelable.Creator<TimesImpl> CREATOR
      = new Parcelable.Creator<TimesImpl>() {

        @Override
        public TimesImpl createFromParcel(Parcel in) {
          // The values stay strings throughout and nothing here parses them; the read order must
          // match writeToParcel or the times swap.
          return new TimesImpl(
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public TimesImpl[] newArray(int size) {
          return new TimesImpl[size];
        }

      };

  TimesImpl(String created, String finished, String withClient) {
    super(created, finished, withClient);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getCreated());
    dest.writeString(getFinished());
    dest.writeString(getWithClient());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
