/*
 * Declares the read-only contract for one search filter: id, title, type, four selection and
 * display flags, and a list of Option choices, each bound to a JSON key by @SerializedName.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SearchFilter implements Parcelable {

  @SerializedName("id")
  public abstract String getId();

  @SerializedName("title")
  public abstract String getTitle();

  @SerializedName("required")
  public abstract boolean getRequired();

  @SerializedName("selected")
  public abstract boolean getSelected();

  @SerializedName("multiple")
  public abstract boolean getMultiple();

  @SerializedName("type")
  public abstract String getType();

  @SerializedName("always_visible")
  public abstract boolean getAlwaysVisible();

  @SerializedName("options")
  public abstract List<Option> getOptions();

  /**
   * Gson entry point: each call builds a new $AutoValue_SearchFilter.GsonTypeAdapter, whose read
   * produces a SearchFilterValue.
   */
  public static TypeAdapter<SearchFilter> typeAdapter(Gson gson) {
    return new $AutoValue_SearchFilter.GsonTypeAdapter(gson);
  }
}
