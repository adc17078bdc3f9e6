/*
 * Parcel form of a saved favourite: writeToParcel stores the id, the location and an optional name
 * behind a presence flag, and CREATOR reads them back in the same order.
 */
package com.aldelia.taxofon.data.model.http.response.get_favourites;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;

final class ParcelableServerFavourite extends $AutoValue_ServerFavourite {

    public static final Parcelable.Creator<ParcelableServerFavourite> CREATOR = new Parcelable.Creator<ParcelableServerFavourite>() {
        @Override
        public ParcelableServerFavourite createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, which keeps the reads in write order. The
            // name string is read only when the flag is 0, so a null name uses up just the flag.
            return new ParcelableServerFavourite(
                    in.readInt(),
                    in.readParcelable(ServerFavourite.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public ParcelableServerFavourite[] newArray(int size) {
            return new ParcelableServerFavourite[size];
        }
    };

    /**
     * ServerFavouriteBase rejects a null address with NullPointerException, so a Parcel with no
     * location cannot produce an instance.
     */
    ParcelableServerFavourite(int favouriteId, Address2 address, String name) {
        super(favouriteId, address, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getFavouriteId());
        dest.writeParcelable(getLocation(), flags);
        // 1 marks a missing name, 0 is followed by the name itself
        if (getFavouriteName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFavouriteName());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
