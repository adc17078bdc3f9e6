/*
 * Delete-card request body holding user info and a card id as a string; create returns the
 * parcelable subclass, and typeAdapter lets Gson write the two values as user_info and id.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DeleteCard implements Parcelable {

    public static DeleteCard create(UserInfo userInfo, String id) {
        return new DeleteCardParcelable(userInfo, id);
    }

    public static TypeAdapter<DeleteCard> typeAdapter(final Gson gson) {
        return new $AutoValue_DeleteCard.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("id")
    public abstract String getId();
}
