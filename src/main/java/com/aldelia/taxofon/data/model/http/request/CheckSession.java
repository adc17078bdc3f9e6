/*
 * Request body holding only the user info under user_info. create wraps it in the generated value
 * class, and typeAdapter returns the Gson adapter for it.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CheckSession {

    public static CheckSession create(UserInfo userInfo) {
        return new AutoValue_CheckSession(userInfo);
    }

    public static TypeAdapter<CheckSession> typeAdapter(Gson gson) {
        return new AutoValue_CheckSession.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();
}
