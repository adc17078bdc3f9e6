/*
 * Defines the favourite-location model and four factories, each building a FavouriteValue. The
 * sources are a socket address, a server response, an existing favourite with a new server id, or
 * explicit values. The factories differ in where the local id, creation time and title come from.
 */
package com.aldelia.taxofon.data.model;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.aldelia.taxofon.data.model.socket.Address2;

/**
 * Represents user favourite location data model
 */
public abstract class Favourite implements Parcelable {

    /**
     * Create a favourite location from socket address.
     */
    public static Favourite createFromSocket(Address2 address, long serverId) {
        // Uses -1 as the local id, the current time as createdAt and an empty title. A null
        // address string is rejected by AbstractFavourite's constructor.
        return new FavouriteValue(-1L, address.getAddress(), address.getLatitude(), address.getLongitude(), System.currentTimeMillis(), "", serverId);
    }

    /**
     * Creates a {@link Favourite} location from the server available location
     */
    public static Favourite createFromResponse(ServerFavourite serverFavourite) {
        // The server's favourite id fills both the local id and serverId. createdAt is set to the
        // current time rather than taken from the response.
        return new FavouriteValue(serverFavourite.getFavouriteId(), serverFavourite.getLocation().getAddress(),
                serverFavourite.getLocation().getLatitude(), serverFavourite.getLocation().getLongitude(),
                System.currentTimeMillis(), serverFavourite.getFavouriteName(), serverFavourite.getFavouriteId());
    }

    /**
     * Keeps every other value, including createdAt and a null title, and replaces only the server
     * id.
     */
    public static Favourite copyWithServerId(Favourite favourite, long serverId) {
        return new FavouriteValue(favourite.getFavouriteId(), favourite.getAddress(), favourite.getLatitude(), favourite.getLongitude(),
                favourite.getCreatedAt(), favourite.getTitle(), serverId);
    }

    public static Favourite create(long id, String address, double latitude, double longitude, long createdAt, String title,
                                   long serverId) {
        return new FavouriteValue(id, address, latitude, longitude, createdAt, title, serverId);
    }

    public abstract String getAddress();

    public abstract long getCreatedAt();

    public abstract long getFavouriteId();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract long getServerId();

    public abstract String getTitle();
}
