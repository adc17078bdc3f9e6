/*
 * Profile response value that can be written to and rebuilt from an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the nine values in exactly the same order and encoding,
 * because a Parcel is read by position; changing one side without the other shifts every later
 * read.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

final class ParcelableResponseProfile extends $AutoValue_ResponseProfile {

    ParcelableResponseProfile(boolean status,
                              String firstName,
                              String lastName,
                              String countryCode,
                              String phoneNumber,
                              Username username,
                              Username newUsername,
                              ErrorCode errorCode,
                              String errorMessage) {
        super(status, firstName, lastName, countryCode, phoneNumber, username, newUsername, errorCode, errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableResponseProfile> CREATOR = new Parcelable.Creator<ParcelableResponseProfile>() {
        @Override
        public ParcelableResponseProfile createFromParcel(Parcel in) {
            // Status is read as true for 1 and false for any other int. Error code and message
            // each have a presence int where 0 means a value follows and any other number means
            // null, the opposite sense to status.
            return new ParcelableResponseProfile((in.readInt() == 1),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.<Username>readParcelable(ResponseProfile.class.getClassLoader()),
                    in.<Username>readParcelable(ResponseProfile.class.getClassLoader()),
                    (in.readInt() == 0) ? Enum.valueOf(ErrorCode.class, in.readString()) : null,
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public ParcelableResponseProfile[] newArray(int size) {
            return new ParcelableResponseProfile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getStatus() ? 1 : 0);
        dest.writeString(getFirstName());
        dest.writeString(getLastName());
        dest.writeString(getCountryCode());
        dest.writeString(getPhoneNumber());
        dest.writeParcelable(getUsername(), flags);
        dest.writeParcelable(getNewUsername(), flags);
        // A null error code writes just the int 1, so the reader skips the string read and yields
        // null.
        if (getErrorCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The enum is stored by constant name and restored with Enum.valueOf, so renaming an
            // ErrorCode constant makes older parcels throw IllegalArgumentException on read.
            dest.writeString(getErrorCode().name());
        }
        if (getErrorMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getErrorMessage());
        }
    }

}
