/*
 * Makes RegisterPhoneBase parcelable. writeToParcel writes four strings (device uuid, country
 * code, phone number, username), and CREATOR reads them back in that same order into a new
 * instance.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class RegisterPhoneParcel extends RegisterPhoneBase {

    RegisterPhoneParcel(String deviceUuid, String countryCode, String phoneNumber, String username) {
        super(deviceUuid, countryCode, phoneNumber, username);
    }

    public static final Parcelable.Creator<RegisterPhoneParcel> CREATOR = new Parcelable.Creator<RegisterPhoneParcel>() {

        @Override
        public RegisterPhoneParcel createFromParcel(Parcel in) {
            // The four reads are positional and must stay in writeToParcel's order; a null read
            // back makes the base constructor throw NullPointerException.
            return new RegisterPhoneParcel(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public RegisterPhoneParcel[] newArray(int size) {
            return new RegisterPhoneParcel[size];
        }
    };

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getDeviceUuid());
        dest.writeString(getCountryCode());
        dest.writeString(getPhoneNumber());
        dest.writeString(getUsername());

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }
}
