/*
 * Turns a trips response into a Parcel and back. Status travels as an int 1 or 0, the trips and
 * feedback filters go through writeList, and the total sits between them. An optional error code
 * and message follow, each prefixed by a null flag. CREATOR reads that same sequence in order, and
 * it reads both lists with the TripsResponseData class loader.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;

import java.util.List;

final class ParcelTripsResponse extends $AutoValue_ResponseDataTrips {
  public static final Parcelable.Creator<ParcelTripsResponse> CREATOR = new Parcelable.Creator<ParcelTripsResponse>() {
    @Override
    public ParcelTripsResponse createFromParcel(Parcel in) {
      return new ParcelTripsResponse(
          (in.readInt() == 1),
          in.readArrayList(TripsResponseData.class.getClassLoader()),
          in.readInt(),
          in.readArrayList(TripsResponseData.class.getClassLoader()),
          (in.readInt() == 0) ? ErrorCode.valueOf(in.readString()) : null,
          (in.readInt() == 0) ? in.readString() : null
      );
    }

    @Override
    public ParcelTripsResponse[] newArray(int size) {
      return new ParcelTripsResponse[size];
    }
  };

  ParcelTripsResponse(
      final boolean status, final List<Trip> trips, int total,
      final List<FeedbackFilter> feedbackFilters,
      final ErrorCode errorCode, final String errorMessage) {
    super(status, trips, total, feedbackFilters, errorCode, errorMessage);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getStatus() ? 1 : 0);
    dest.writeList(getTrips());
    dest.writeInt(getTotal());
    dest.writeList(getFeedbackFilters());
    // This uses the same flag rule as the message below: 1 means null with nothing after it, and 0
    // means the value follows.
    if (getCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCode().name());
    }

      if (getMessage() == null) {
          dest.writeInt(1);
      } else {
          dest.writeInt(0);
          dest.writeString(getMessage());
      }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
