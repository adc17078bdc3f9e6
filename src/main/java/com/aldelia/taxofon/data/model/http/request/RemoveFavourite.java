/*
 * Describes a remove-favourite request, a long favourite id plus user info, as abstract getters
 * with JSON keys. create always returns a RemoveFavouriteParcel, so the instances it makes can be
 * written to a Parcel.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RemoveFavourite implements Parcelable {

    @SerializedName("favourite_id")
    public abstract long getFavouriteId();

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    public static TypeAdapter<RemoveFavourite> typeAdapter(Gson gson) {
        return new $AutoValue_RemoveFavourite.GsonTypeAdapter(gson);
    }

    public static RemoveFavourite create(UserInfo userInfo, long favouriteId) {
        return new RemoveFavouriteParcel(userInfo, favouriteId);
    }
}
