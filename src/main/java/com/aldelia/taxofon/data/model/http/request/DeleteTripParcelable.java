/*
 * Writes a DeleteTrip as nested user info followed by one int, and CREATOR reads the same two
 * values in that order to rebuild it, so both sides must change together.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class DeleteTripParcelable extends $AutoValue_DeleteTrip {

    public static final Parcelable.Creator<DeleteTripParcelable> CREATOR = new Parcelable.Creator<DeleteTripParcelable>() {
        @Override
        public DeleteTripParcelable createFromParcel(Parcel source) {
            // readParcelable returns the concrete UserInfo subclass recorded by writeParcelable,
            // which it loads with DeleteTrip's class loader.
            return new DeleteTripParcelable(source.<UserInfo>readParcelable(DeleteTrip.class.getClassLoader()),
                source.readInt());
        }

        @Override
        public DeleteTripParcelable[] newArray(int size) {
            return new DeleteTripParcelable[size];
        }
    };

    DeleteTripParcelable(UserInfo userInfo, int offerId) {
        super(userInfo, offerId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getUserInfo(), flags);
        dest.writeInt(getOfferId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
