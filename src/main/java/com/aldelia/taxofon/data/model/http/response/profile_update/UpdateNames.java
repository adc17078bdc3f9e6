/*
 * Abstract, Parcelable first-and-last-name value; create builds instances through UpdateNamesModel
 * and typeAdapter supplies the Gson adapter for its JSON form.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UpdateNames implements Parcelable {

    public static UpdateNames create(String firstName, String lastName) {
        return new UpdateNamesModel(firstName, lastName);
    }

    public static TypeAdapter<UpdateNames> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateNames.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "first_name")
    public abstract String getFirstName();

    @SerializedName(value = "last_name")
    public abstract String getLastName();

}
