/*
 * Parcelable implementation of Taxi that writes its eight fields in order and rebuilds them
 * through CREATOR in that same order. Strings go through writeString directly, except the phone
 * number, which carries an explicit null marker. The position is a nested parcelable and the
 * tariffs a generic list.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Tariff;

import java.util.List;

final class TaxiImpl extends $AutoValue_Taxi {

    public static final Parcelable.Creator<TaxiImpl> CREATOR = new Parcelable.Creator<TaxiImpl>() {
        @Override
        public TaxiImpl createFromParcel(Parcel in) {
            // Read order must mirror writeToParcel: an int, three strings, a marker with the
            // optional phone, the token, the position, then the tariffs. The marker is read before
            // its string, so swapping any two reads corrupts every later field.
            return new TaxiImpl(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    (Address2) in.readParcelable(Taxi.class.getClassLoader()),
                    in.readArrayList(Taxi.class.getClassLoader())
            );
        }

        @Override
        public TaxiImpl[] newArray(int size) {
            return new TaxiImpl[size];
        }
    };

    TaxiImpl(
            int activityId,
            String carNumber,
            String companyName,
            String driverName,
            String driverPhoneNumber,
            String token,
            Address2 driverPosition,
            List<Tariff> tariffs
    ) {
        super(
                activityId,
                carNumber,
                companyName,
                driverName,
                driverPhoneNumber,
                token,
                driverPosition,
                tariffs
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getActivityId());
        dest.writeString(getCarNumber());
        dest.writeString(getCompanyName());
        dest.writeString(getDriverName());
        // Marker 1 means no phone follows; marker 0 is followed by the number. For example, a null
        // phone writes just 1, and the token comes next.
        if (getDriverPhoneNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDriverPhoneNumber());
        }
        dest.writeString(getToken());
        dest.writeParcelable(getDriverPosition(), flags);
        // Tariff elements are written with Parcel's generic value encoding and read back into an
        // ArrayList using Taxi's class loader.
        dest.writeList(getTariffs());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
