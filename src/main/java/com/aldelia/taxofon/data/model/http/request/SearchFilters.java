/*
 * Parcelable request body carrying user info, an Address2 location, a country code and a locale.
 * create builds a SearchFiltersImpl, and typeAdapter returns the Gson adapter that writes the four
 * values under user_info, location, country_code and locale.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class SearchFilters implements Parcelable {

    public static SearchFilters create(UserInfo userInfo,
                                       Address2 location,
                                       String countryCode, String locale) {
        return new SearchFiltersImpl(userInfo, location, countryCode, locale);
    }

    public static TypeAdapter<SearchFilters> typeAdapter(Gson gson) {
        return new $AutoValue_SearchFilters.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("location")
    public abstract Address2 getLocation();

    @SerializedName("country_code")
    public abstract String getCountryCode();

    @SerializedName("locale")
    public abstract String getLocale();
}
