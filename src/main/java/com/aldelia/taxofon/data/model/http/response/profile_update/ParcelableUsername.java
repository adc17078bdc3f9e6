/*
 * Email and verification-flag value stored in an Android Parcel as the email string followed by
 * the flag as an int.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableUsername extends $AutoValue_Username {

    ParcelableUsername(String email, boolean emailVerificationNeeded) {
        super(email, emailVerificationNeeded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableUsername> CREATOR
            = new Parcelable.Creator<ParcelableUsername>() {
        @Override
        public ParcelableUsername createFromParcel(Parcel in) {
            // The flag is written as 1 or 0 and read back as true only for 1, so this
            // email-then-int order must match writeToParcel.
            return new ParcelableUsername(in.readString(),
                    in.readInt() == 1);
        }

        @Override
        public ParcelableUsername[] newArray(int size) {
            return new ParcelableUsername[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getEmail());
        dest.writeInt(isEmailVerificationNeeded() ? 1 : 0);
    }

}
