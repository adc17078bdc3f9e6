/*
 * Request body for a password change, carrying the new password, the previous one and the repeated
 * one. create builds the generated value class, and the adapter from typeAdapter maps them to
 * password, previous_password and repeat_password.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ChangePassword {

    public static ChangePassword create(String password, String previousPassword, String repeatPassword) {
        return new AutoValue_ChangePassword(password, previousPassword, repeatPassword);
    }

    public static TypeAdapter<ChangePassword> typeAdapter(Gson gson) {
        return new AutoValue_ChangePassword.GsonTypeAdapter(gson);
    }

    @SerializedName("password")
    public abstract String getPassword();

    @SerializedName("previous_password")
    public abstract String getPreviousPassword();

    @SerializedName("repeat_password")
    public abstract String getRepeatPassword();


}
