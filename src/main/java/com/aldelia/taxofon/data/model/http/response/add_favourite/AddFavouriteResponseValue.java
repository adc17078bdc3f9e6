/*
 * Concrete add-favourite response that can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must read and write exactly the same sequence of ints and strings.
 */
package com.aldelia.taxofon.data.model.http.response.add_favourite;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

final class AddFavouriteResponseValue extends $AutoValue_ResponseDataAddFavourite {
    AddFavouriteResponseValue(
            boolean status,
            int favouriteId,
            ErrorCode code,
            String message) {
        super(status, favouriteId, code, message);
    }

    public static final Parcelable.Creator<AddFavouriteResponseValue> CREATOR =
            new Parcelable.Creator<AddFavouriteResponseValue>() {
                @Override
                public AddFavouriteResponseValue createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so these reads follow the write
                    // order: status int, id int, then for code and message a marker int (0
                    // present, 1 null) followed by the string only when present.
                    return new AddFavouriteResponseValue(
                            ((in.readInt()) == 1),
                            in.readInt(),
                            ((in.readInt()) == 0 ? (ErrorCode.valueOf(in.readString())) : null),
                            ((in.readInt()) == 0 ? (in.readString()) : null));
                }

                @Override
                public AddFavouriteResponseValue[] newArray(int size) {
                    return new AddFavouriteResponseValue[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is stored as 1 or 0; createFromParcel treats only 1 as true.
        dest.writeInt((status() ? 1 : 0));
        dest.writeInt(favouriteId());
        if (code() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(code().name());
        }
        if (message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
