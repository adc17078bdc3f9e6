/*
 * Request body for saving a favourite place. create pairs the user info with an Address2 location
 * and a name, and the annotations map them to user_info, location and favourite_name for the Gson
 * adapter that typeAdapter returns.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AddFavourite implements Parcelable {

    public static AddFavourite create(UserInfo userInfo,
                                      Address2 location,
                                      String favouriteName) {

        // Instances built here are AddFavouriteValue, which adds the Parcelable write and read
        // steps on top of the generated value class.
        return new AddFavouriteValue(userInfo, location, favouriteName);
    }

    public static TypeAdapter<AddFavourite> typeAdapter(Gson gson) {
        return new $AutoValue_AddFavourite.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("location")
    public abstract Address2 getLocation();

    @SerializedName("favourite_name")
    public abstract String getFavouriteName();


}
