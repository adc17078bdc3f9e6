/*
 * Holds a trip's created, with_client and finished times as raw strings that are not parsed here.
 * typeAdapter returns the $AutoValue_Times Gson adapter.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Times implements Parcelable {
  public static TypeAdapter<Times> typeAdapter(final Gson gson) {
    return new $AutoValue_Times.GsonTypeAdapter(gson);
  }

  @SerializedName("created")
  public abstract String getCreated();

  @SerializedName("with_client")
  public abstract String getWithClient();

  @SerializedName("finished")
  public abstract String getFinished();

}
