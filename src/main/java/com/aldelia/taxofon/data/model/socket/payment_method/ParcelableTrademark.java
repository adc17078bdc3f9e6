/*
 * Parcelable form of Trademark. Name and logo are written as strings, and the optional expiration
 * date is written as a Serializable behind a marker int, where 1 means null and 0 means present.
 * CREATOR reads in the same order.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class ParcelableTrademark extends $AutoValue_Trademark {

    public static final Parcelable.Creator<ParcelableTrademark> CREATOR = new Parcelable.Creator<ParcelableTrademark>() {
        @Override
        public ParcelableTrademark createFromParcel(Parcel in) {
            // The marker is read first to decide whether a Date follows, matching writeToParcel.
            return new ParcelableTrademark(in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? (Date) in.readSerializable() : null);
        }

        @Override
        public ParcelableTrademark[] newArray(int size) {
            return new ParcelableTrademark[size];
        }
    };

    ParcelableTrademark(String name, String logo, Date expirationDate) {
        super(name, logo, expirationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getLogo());
        if (getExpirationDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Date travels as a Java-serialized object.
            dest.writeSerializable(getExpirationDate());
        }
    }
}
