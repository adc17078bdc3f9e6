/*
 * Parcelable request that carries only the user's UserInfo under user_info; create returns a
 * ParcelableGetFavourites, while Gson conversion goes through the adapter in
 * $AutoValue_GetFavourites.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class GetFavourites implements Parcelable {

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    public static GetFavourites create(UserInfo userInfo) {
        return new ParcelableGetFavourites(userInfo);
    }

    public static TypeAdapter<GetFavourites> typeAdapter(Gson gson) {
        return new $AutoValue_GetFavourites.GsonTypeAdapter(gson);
    }
}
