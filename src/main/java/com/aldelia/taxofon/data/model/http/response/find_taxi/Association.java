/*
 * Abstract model of an association entry with a name and a visibility flag that can be put in a
 * Parcel. create always returns a ParcelableAssociation, and typeAdapter gives Gson the
 * GsonTypeAdapter nested in $AutoValue_Association, built from the given Gson.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Association implements Parcelable {
	public static Association create(String name, boolean visible) {
		return new ParcelableAssociation(name, visible);
	}

	public static TypeAdapter<Association> typeAdapter(Gson gson) {
		return new $AutoValue_Association.GsonTypeAdapter(gson);
	}

	@SerializedName("name")
	public abstract String getName();

	@SerializedName("visible")
	public abstract boolean getVisible();
}
