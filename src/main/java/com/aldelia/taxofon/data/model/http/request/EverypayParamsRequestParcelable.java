/*
 * Writes the user info and then a single string, and CREATOR reads a parcelable and then a string
 * to rebuild the object, so the two orders must match.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of EverypayParamsRequest.
 */
final class EverypayParamsRequestParcelable extends $AutoValue_EverypayParamsRequest {

    public static final Parcelable.Creator<EverypayParamsRequestParcelable> CREATOR = new Parcelable.Creator<EverypayParamsRequestParcelable>() {
        @Override
        public EverypayParamsRequestParcelable createFromParcel(Parcel source) {
            return new EverypayParamsRequestParcelable(
                source.<UserInfo>readParcelable(EverypayParamsRequest.class.getClassLoader()),
                source.readString());
        }

        @Override
        public EverypayParamsRequestParcelable[] newArray(int size) {
            return new EverypayParamsRequestParcelable[size];
        }
    };

    /**
     * The string parameter is named source, but it becomes the parent's second value, which
     * writeToParcel reads back through getProvider.
     */
    EverypayParamsRequestParcelable(UserInfo userInfo, String source) {
        super(userInfo, source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getUserInfo(), flags);
        // Must stay after the user info to match the readString that follows readParcelable in
        // createFromParcel.
        dest.writeString(getProvider());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
