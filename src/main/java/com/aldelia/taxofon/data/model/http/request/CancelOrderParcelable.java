/*
 * Parcelable implementation for the cancel-order request: writeToParcel writes the user info and
 * then two ints, and CREATOR reads them back in the same order into the constructor. Parcel reads
 * are positional, so the write and read sequences must stay aligned field for field.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class CancelOrderParcelable extends $AutoValue_CancelOrder {

    public static final Parcelable.Creator<CancelOrderParcelable> CREATOR = new Parcelable.Creator<CancelOrderParcelable>() {
        @Override
        public CancelOrderParcelable createFromParcel(Parcel source) {
            return new CancelOrderParcelable(source.<UserInfo>readParcelable(CancelOrder.class.getClassLoader()),
                    source.readInt(),
                    source.readInt());
        }

        @Override
        public CancelOrderParcelable[] newArray(int size) {
            return new CancelOrderParcelable[size];
        }
    };

    CancelOrderParcelable(UserInfo userInfo, int offerId, int reason) {
        super(userInfo, offerId, reason);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelable goes first, matching the readParcelable call in CREATOR, which uses
        // CancelOrder's class loader.
        dest.writeParcelable(getUserInfo(), flags);
        dest.writeInt(getOfferId());
        dest.writeInt(getTaxiId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
