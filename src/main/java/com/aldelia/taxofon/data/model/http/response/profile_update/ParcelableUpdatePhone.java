/*
 * UpdatePhone value that round-trips through an Android Parcel as two strings, country code first
 * and phone number second.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableUpdatePhone extends $AutoValue_UpdatePhone {

    ParcelableUpdatePhone(String countryCode, String phoneNumber) {
        super(countryCode, phoneNumber);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ParcelableUpdatePhone> CREATOR
            = new Parcelable.Creator<ParcelableUpdatePhone>() {
        @Override
        public ParcelableUpdatePhone createFromParcel(Parcel in) {
            // Reads must follow the write order in writeToParcel; swapping them would silently
            // exchange country code and phone number.
            return new ParcelableUpdatePhone(in.readString(),
                    in.readString());
        }

        @Override
        public ParcelableUpdatePhone[] newArray(int size) {
            return new ParcelableUpdatePhone[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCountryCode());
        dest.writeString(getPhoneNumber());
    }

}
