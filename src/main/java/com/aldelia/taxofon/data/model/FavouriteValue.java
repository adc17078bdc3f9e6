/*
 * Makes favourites Parcelable. writeToParcel writes the seven values in one fixed order, and
 * CREATOR reads them back in that same order. Any change to one side must be matched on the other.
 */
package com.aldelia.taxofon.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable implementation of {@link Favourite}
 */
final class FavouriteValue extends AbstractFavourite {

    FavouriteValue(long id, String address, double latitude, double longitude, long createdAt, String title, long serverId) {
        super(id, address, latitude, longitude, createdAt, title, serverId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The title is preceded by an int marker, 1 for null and 0 for present, which tells the reader
     * whether a string follows. The address is written without a marker because the constructor
     * never accepts a null address.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.getFavouriteId());
        dest.writeString(this.getAddress());
        dest.writeDouble(this.getLatitude());
        dest.writeDouble(this.getLongitude());
        dest.writeLong(this.getCreatedAt());
        if (this.getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getTitle());
        }
        dest.writeLong(this.getServerId());
    }

    public static final Parcelable.Creator<FavouriteValue> CREATOR = new Parcelable.Creator<FavouriteValue>() {
        // Java evaluates the arguments left to right, which keeps the reads in the written order.
        // The title string is read only when its marker is 0.
        @Override
        public FavouriteValue createFromParcel(Parcel in) {
            return new FavouriteValue(
                    in.readLong(),
                    in.readString(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong());
        }

        @Override
        public FavouriteValue[] newArray(int size) {
            return new FavouriteValue[size];
        }
    };
}
