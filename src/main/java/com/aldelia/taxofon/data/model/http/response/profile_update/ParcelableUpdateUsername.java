/*
 * UpdateUsername value that round-trips through an Android Parcel as a single string; this is the
 * object UpdateUsername.create returns.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableUpdateUsername extends $AutoValue_UpdateUsername {

    ParcelableUpdateUsername(String username) {
        super(username);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableUpdateUsername> CREATOR
            = new Parcelable.Creator<ParcelableUpdateUsername>() {
        @Override
        public ParcelableUpdateUsername createFromParcel(Parcel in) {
            // The one string written by writeToParcel is read back as the username; a parcel
            // holding null there passes null on to the super constructor.
            return new ParcelableUpdateUsername(in.readString());
        }

        @Override
        public ParcelableUpdateUsername[] newArray(int size) {
            return new ParcelableUpdateUsername[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUsername());
    }

}
