/*
 * Public type of a forgot-password request with a single username; create builds the concrete
 * value and typeAdapter supplies Gson's adapter.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ForgotPassword {

    @SerializedName("username")
    public abstract String getUsername();

    public static ForgotPassword create(String username) {
        return new AutoValue_ForgotPassword(username);
    }

    public static TypeAdapter<ForgotPassword> typeAdapter(Gson gson) {
        return new AutoValue_ForgotPassword.GsonTypeAdapter(gson);
    }
}
