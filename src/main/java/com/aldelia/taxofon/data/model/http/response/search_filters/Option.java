/*
 * Declares the read-only contract for one selectable choice inside a search filter, with each
 * getter bound by @SerializedName to its JSON key.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Option implements Parcelable {

  @SerializedName("title")
  public abstract String getTitle();

  @SerializedName("value")
  public abstract String getValue();

  @SerializedName("icon")
  public abstract String getIconUrl();

  @SerializedName("selected")
  public abstract boolean getSelected();

  @SerializedName("disabled")
  public abstract boolean getDisabled();

  @SerializedName("disabled_reason")
  public abstract String getDisabledReason();


  /**
   * Gson entry point: each call returns a new $AutoValue_Option.GsonTypeAdapter bound to the given
   * Gson.
   */
  public static TypeAdapter<Option> typeAdapter(Gson gson) {
    return new $AutoValue_Option.GsonTypeAdapter(gson);
  }
}
