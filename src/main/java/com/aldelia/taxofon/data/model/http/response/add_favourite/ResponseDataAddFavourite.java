/*
 * Public abstract form of the add-favourite reply, exposing status, favourite id, error code and
 * message. Implementations must be Parcelable, and typeAdapter gives Gson a way to read and write
 * the type.
 */
package com.aldelia.taxofon.data.model.http.response.add_favourite;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseDataAddFavourite implements Parcelable {

    /**
     * Returns a new adapter on every call, bound to the given Gson, which supplies the adapters
     * for the individual fields.
     */
    public static TypeAdapter<ResponseDataAddFavourite> typeAdapter(Gson gson) {
        return new $AutoValue_ResponseDataAddFavourite.GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    public abstract boolean status();

    @SerializedName("favourite_id")
    public abstract int favouriteId();

    @SerializedName("code")
    public abstract ErrorCode code();

    @SerializedName("message")
    public abstract String message();

}
