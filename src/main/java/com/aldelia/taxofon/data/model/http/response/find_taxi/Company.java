/*
 * Taxi company entry from a find-taxi response, parsed by the generated Gson adapter or built by
 * create. Besides the serialized getters, it derives a usable logo address from the raw logo
 * field.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Company implements Parcelable {

    public static Company create(int id, String name, String logo, String brand, boolean visible) {
        return new AutoCompany(id, name, logo, brand, visible);
    }

    public static TypeAdapter<Company> typeAdapter(Gson gson) {
        return new $AutoValue_Company.GsonTypeAdapter(gson);
    }

    // Relative logo paths are resolved against the server host.
    public String getLogoUrl() {
        String logo = "";
        // A null or empty logo yields an empty string rather than null, so callers get a non-null
        // result in every case.
        if (!TextUtils.isEmpty(getLogo())) {
            // A value starting with "http" is returned unchanged; anything else, e.g.
            // "/img/a.png", gets the fixed prefix placed in front of it.
            if (getLogo().startsWith("http")) {
                logo = getLogo();
            } else
                logo = "https://cdn.example" + getLogo();
        }

        return logo;
    }

    @SerializedName("id") public abstract int getId();

    @SerializedName("name") public abstract String getName();

    @SerializedName("logo") public abstract String getLogo();

    @SerializedName("brand") public abstract String getBrand();

    @SerializedName("visible") public abstract boolean isVisible();
}
