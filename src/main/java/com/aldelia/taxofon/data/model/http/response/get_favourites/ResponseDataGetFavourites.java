/*
 * Public type for the get-favourites response: a status flag, the list of favourites, and an error
 * code with its message. Gson reads it through typeAdapter, which returns the generated
 * AutoValue_ResponseDataGetFavourites adapter.
 */
package com.aldelia.taxofon.data.model.http.response.get_favourites;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ResponseDataGetFavourites {

    public static TypeAdapter<ResponseDataGetFavourites> typeAdapter(Gson gson) {
        return new AutoValue_ResponseDataGetFavourites.GsonTypeAdapter(gson);
    }

    @SerializedName("status") public abstract boolean getStatus();

    @SerializedName("favourites") public abstract List<ServerFavourite> getFavourites();

    @SerializedName("code") public abstract ErrorCode getErrorCode();

    @SerializedName("message") public abstract String getErrorMessage();
}
