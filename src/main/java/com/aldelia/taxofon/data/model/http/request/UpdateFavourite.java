/*
 * Request body for editing a saved favourite. create turns a Favourite into an
 * UpdateFavouriteParcel: it takes the server id as favourite_id and the title as favourite_name,
 * and rebuilds an Address2 from the address text, latitude and longitude for location.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UpdateFavourite implements Parcelable {

    public static UpdateFavourite create(UserInfo userInfo, Favourite favourite) {
        // favourite must be non-null, because its getters are called directly.
        return new UpdateFavouriteParcel(userInfo, favourite.getServerId(),
                Address2.of(favourite.getAddress(), favourite.getLatitude(), favourite.getLongitude()),
                favourite.getTitle());
    }

    public static TypeAdapter<UpdateFavourite> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateFavourite.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("favourite_id")
    public abstract long getFavouriteId();

    @SerializedName("location")
    public abstract Address2 getLocation();

    @SerializedName("favourite_name")
    public abstract String getFavouriteName();
}
