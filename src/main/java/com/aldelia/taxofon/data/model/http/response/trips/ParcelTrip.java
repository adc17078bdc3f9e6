/*
 * Turns a trip into a Parcel and back. writeToParcel emits the id, the state's enum name, seven
 * nested Parcelables, two more Parcelables and two optional strings in one fixed sequence. CREATOR
 * reads that same sequence back in the constructor's argument order. Each optional string is
 * preceded by an int flag, 0 for present and 1 for null, while nested objects rely on
 * writeParcelable to record their own null.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Feedback;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Rating;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;

final class ParcelTrip extends $AutoValue_Trip {

  public static final Parcelable.Creator<ParcelTrip> CREATOR = new Parcelable.Creator<ParcelTrip>() {
    @Override
    public ParcelTrip createFromParcel(Parcel in) {
      // Every nested object is resolved with Trip's class loader, and each flag is read before its
      // string, matching the write order. OrderState.valueOf throws IllegalArgumentException for a
      // name that is not one of its constants.
      return new ParcelTrip(
          in.readInt(),
          OrderState.valueOf(in.readString()),
          in.readParcelable(Trip.class.getClassLoader()),
          in.readParcelable(Trip.class.getClassLoader()),
          in.readParcelable(Trip.class.getClassLoader()),
          in.readParcelable(Trip.class.getClassLoader()),
          in.readParcelable(Trip.class.getClassLoader()),
          in.readParcelable(Trip.class.getClassLoader()),
          in.readParcelable(Trip.class.getClassLoader()),
          (in.readInt() == 0) ? in.readString() : null,
          in.readParcelable(Trip.class.getClassLoader()),
          in.readParcelable(Trip.class.getClassLoader()),
          (in.readInt() == 0) ? in.readString() : null
      );
    }

    @Override
    public ParcelTrip[] newArray(int size) {
      return new ParcelTrip[size];
    }
  };

  ParcelTrip(
      final int id, final OrderState state, final Times time,
      final Address2 pickup, final Address2 destination,
      final Address2 dropout,
      final Taxi taxi, final Company company, final Payment payment,
      final String snapshot, final Rating rating,
      final Feedback feedback,
      final String fixedPriceSum) {
    super(id, state, time, pickup, destination, dropout, taxi, company, payment, snapshot, rating, feedback,
        fixedPriceSum);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    // The state is stored by its enum name so valueOf in CREATOR can restore it, and a null state
    // would throw here.
    dest.writeString(getState().name());
    dest.writeParcelable(getTimes(), flags);
    dest.writeParcelable(getPickup(), flags);
    dest.writeParcelable(getDestination(), flags);
    dest.writeParcelable(getDropout(), flags);
    dest.writeParcelable(getTaxi(), flags);
    dest.writeParcelable(getCompany(), flags);
    dest.writeParcelable(getPayment(), flags);
    // Flag 1 means null and no string follows, and flag 0 is followed by the value. For example, a
    // null snapshot writes only 1, and the reader then skips its readString.
    if (getSnapshot() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getSnapshot());
    }
    dest.writeParcelable(getRating(), flags);
    dest.writeParcelable(getFeedback(), flags);
    if (getFixedPriceSum() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getFixedPriceSum());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
