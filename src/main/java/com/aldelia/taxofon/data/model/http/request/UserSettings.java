/*
 * User preference flags and a locale sent as a request body. The flags are boxed Booleans, so each
 * one may be null.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UserSettings {

    /**
     * acceptEmail ends up under accept_trip_email and autoFavourite under auto_add_favourite, so
     * the parameter names differ from the JSON keys.
     */
    public static UserSettings create(Boolean acceptMarketing, Boolean acceptEmail, Boolean autoFavourite, String locale) {
        return new AutoValue_UserSettings(acceptMarketing, acceptEmail, autoFavourite, locale);
    }

    /**
     * Every field is null, giving a value in which no flag and no locale is set.
     */
    public static UserSettings empty() {
        return new AutoValue_UserSettings(null, null, null, null);
    }

    public static TypeAdapter<UserSettings> typeAdapter(final Gson gson) {
        return new AutoValue_UserSettings.GsonTypeAdapter(gson);
    }

    @SerializedName("accept_marketing")
    public abstract Boolean getAcceptMarketing();

    @SerializedName("accept_trip_email")
    public abstract Boolean getAcceptTripEmail();

    @SerializedName("auto_add_favourite")
    public abstract Boolean getAutoAddFavourite();

    @SerializedName("locale")
    public abstract String getLocale();

}
