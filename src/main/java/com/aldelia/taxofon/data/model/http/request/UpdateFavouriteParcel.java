/*
 * Extends $AutoValue_UpdateFavourite with Parcelable support. User info, favourite id, location
 * and favourite name are written in that order, and CREATOR rebuilds an instance by reading the
 * same four values back.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;

final class UpdateFavouriteParcel extends $AutoValue_UpdateFavourite {

    UpdateFavouriteParcel(UserInfo userInfo, long favouriteId, Address2 location, String favouriteName) {
        super(userInfo, favouriteId, location, favouriteName);
    }

    public static final Parcelable.Creator<UpdateFavouriteParcel> CREATOR = new Parcelable.Creator<UpdateFavouriteParcel>() {

        @Override
        public UpdateFavouriteParcel createFromParcel(Parcel in) {
            // Both nested objects are read with UpdateFavourite's class loader. The first
            // readParcelable yields the user info and the second the Address2 location, matching
            // their write positions.
            return new UpdateFavouriteParcel(
                    in.readParcelable(UpdateFavourite.class.getClassLoader()),
                    in.readLong(),
                    in.readParcelable(UpdateFavourite.class.getClassLoader()),
                    in.readString()
            );
        }

        @Override
        public UpdateFavouriteParcel[] newArray(int size) {
            return new UpdateFavouriteParcel[size];
        }
    };

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getUserInfo(), flags);
        dest.writeLong(this.getFavouriteId());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getFavouriteName());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
