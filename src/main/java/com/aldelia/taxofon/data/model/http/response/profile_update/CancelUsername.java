/*
 * Public entry point for a one-field username value: callers build instances through create and
 * convert JSON through typeAdapter, both backed by AutoValue_CancelUsername.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CancelUsername {

    public static CancelUsername create(String newUsername) {
        return new AutoValue_CancelUsername(newUsername);
    }

    public static TypeAdapter<CancelUsername> typeAdapter(Gson gson) {
        return new AutoValue_CancelUsername.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "username")
    public abstract String getNewUsername();

}
