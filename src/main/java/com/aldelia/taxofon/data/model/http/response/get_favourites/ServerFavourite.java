/*
 * Public type for one saved favourite as sent by the server. It is parsed by the generated Gson
 * adapter, implements Parcelable, and can be turned into the app's Favourite model.
 */
package com.aldelia.taxofon.data.model.http.response.get_favourites;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ServerFavourite implements Parcelable {

    public static TypeAdapter<ServerFavourite> typeAdapter(Gson gson) {
        return new $AutoValue_ServerFavourite.GsonTypeAdapter(gson);
    }

    @SerializedName("location") public abstract Address2 getLocation();

    @SerializedName("favourite_id") public abstract int getFavouriteId();

    @SerializedName("favourite_name") public abstract String getFavouriteName();

    /**
     * Delegates to Favourite.createFromResponse and passes this instance to it.
     */
    public Favourite convert() {
        return Favourite.createFromResponse(this);
    }
}
