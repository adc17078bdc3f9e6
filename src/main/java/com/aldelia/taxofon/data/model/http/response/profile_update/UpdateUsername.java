/*
 * Abstract single-username value; create returns a ParcelableUpdateUsername so it can be
 * parcelled, and typeAdapter gives the Gson adapter for its JSON form under the username key.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UpdateUsername implements Parcelable {

    public static UpdateUsername create(String username) {
        return new ParcelableUpdateUsername(username);
    }

    public static TypeAdapter<UpdateUsername> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateUsername.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "username")
    public abstract String getUsername();

}
