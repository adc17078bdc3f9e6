/*
 * Parcel form of an address. writeToParcel and CREATOR must agree on the field order: an int null
 * marker with the optional address text, then latitude, then longitude.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcel;

final class AddressImpl extends $AutoValue_Address {

    public static final Creator<AddressImpl> CREATOR = new Creator<AddressImpl>() {
        @Override
        public AddressImpl createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which reproduces the write order: the
            // marker, the string only if the marker is 0, then the two doubles.
            return new AddressImpl(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readDouble(),
                    in.readDouble()
            );
        }

        @Override
        public AddressImpl[] newArray(int size) {
            return new AddressImpl[size];
        }
    };

    AddressImpl(String address, double latitude, double longitude) {
        super(address, latitude, longitude);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 0 means a string follows and marker 1 means null. For example, a null address
        // writes 1 and then the two doubles, and on reading the 1 skips readString.
        if (getAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAddress());
        }
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
