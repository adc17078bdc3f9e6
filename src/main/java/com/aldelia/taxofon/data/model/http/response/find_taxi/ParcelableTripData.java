/*
 * Parcel form of trip data that holds a start address, a destination address and the trip
 * distance; writeToParcel and CREATOR use the same three-step order.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;

final class ParcelableTripData extends $AutoValue_TripData {
    public static final Parcelable.Creator<ParcelableTripData> CREATOR = new Parcelable.Creator<ParcelableTripData>() {
        @Override
        public ParcelableTripData createFromParcel(Parcel in) {
            // Values are read as start, destination, distance, matching writeToParcel; the first
            // one becomes the start that getLocation returns.
            return new ParcelableTripData(
                    in.readParcelable(TripData.class.getClassLoader()),
                    in.readParcelable(TripData.class.getClassLoader()),
                    in.readDouble());
        }

        @Override
        public ParcelableTripData[] newArray(int size) {
            return new ParcelableTripData[size];
        }
    };

    ParcelableTripData(Address2 start, Address2 destination, double distance) {
        super(start, destination, distance);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // getLocation holds the start address passed to the constructor, so it is written first to
        // land in the start slot on read.
        dest.writeParcelable(getLocation(), flags);
        dest.writeParcelable(getDestination(), flags);
        dest.writeDouble(getTripDistance());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
