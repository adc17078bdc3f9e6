/*
 * Extends $AutoValue_UserInfo with Parcelable support. It writes uuid, country code and phone
 * number as three strings and reads them back in the same order to build a new instance.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoParcel extends $AutoValue_UserInfo {

    UserInfoParcel(String uuid, String countryCode, String phoneNumber) {
        super(uuid, countryCode, phoneNumber);
    }

    public static final Parcelable.Creator<UserInfoParcel> CREATOR = new Parcelable.Creator<UserInfoParcel>() {

        @Override
        public UserInfoParcel createFromParcel(Parcel in) {
            // Reads are positional (uuid, countryCode, phoneNumber). Because all three are
            // Strings, reordering them here without also changing writeToParcel would swap values
            // with no error.
            return new UserInfoParcel(
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public UserInfoParcel[] newArray(int size) {
            return new UserInfoParcel[size];
        }
    };

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUuid());
        dest.writeString(this.getCountryCode());
        dest.writeString(this.getPhoneNumber());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
