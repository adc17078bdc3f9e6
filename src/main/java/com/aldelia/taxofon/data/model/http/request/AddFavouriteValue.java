/*
 * Parcelable form of AddFavourite. The constructor hands the three values to the generated base
 * class, writeToParcel writes them in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.socket.Address2;

final class AddFavouriteValue extends $AutoValue_AddFavourite {


    AddFavouriteValue(UserInfo userInfo, Address2 location, String favouriteName) {
        super(userInfo, location, favouriteName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match createFromParcel: user info, then location, then name. If
        // either side is reordered, each value is read into the wrong slot.
        parcel.writeParcelable(getUserInfo(), i);
        parcel.writeParcelable(getLocation(), i);
        parcel.writeString(getFavouriteName());
    }

    public static final Creator<AddFavouriteValue> CREATOR = new Creator<AddFavouriteValue>() {
        @Override
        public AddFavouriteValue createFromParcel(Parcel parcel) {
            return new AddFavouriteValue(
                    parcel.readParcelable(AddFavourite.class.getClassLoader()),
                    parcel.readParcelable(AddFavourite.class.getClassLoader()),
                    parcel.readString()
            );
        }

        @Override
        public AddFavouriteValue[] newArray(int i) {
            return new AddFavouriteValue[i];
        }
    };
}
