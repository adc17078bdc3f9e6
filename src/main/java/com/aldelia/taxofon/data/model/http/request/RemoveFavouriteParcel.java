/*
 * Extends $AutoValue_RemoveFavourite with its Parcelable half. The user info is written as a
 * nested Parcelable followed by the favourite id as a long, and CREATOR reads them back in the
 * same order.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class RemoveFavouriteParcel extends $AutoValue_RemoveFavourite {

    RemoveFavouriteParcel(
            UserInfo userInfo,
            long favouriteId) {
        super(userInfo, favouriteId);
    }

    public static final Parcelable.Creator<RemoveFavouriteParcel> CREATOR = new Parcelable.Creator<RemoveFavouriteParcel>() {

        @Override
        public RemoveFavouriteParcel createFromParcel(Parcel in) {
            // readParcelable uses RemoveFavourite's class loader to resolve the stored user info
            // class; swapping the two reads would misalign the parcel.
            return new RemoveFavouriteParcel(
                    in.readParcelable(RemoveFavourite.class.getClassLoader()),
                    in.readLong()
            );
        }

        @Override
        public RemoveFavouriteParcel[] newArray(int size) {
            return new RemoveFavouriteParcel[size];
        }
    };

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getUserInfo(), flags);
        dest.writeLong(this.getFavouriteId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
