/*
 * Declares the public, read-only form of a delete-trip response (a status flag, an error code and
 * a message) as a Parcelable, and exposes the Gson adapter used to read and write it.
 */
package com.aldelia.taxofon.data.model.http.response.delete_trip;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DeleteTripResponse implements Parcelable {
  /**
   * Returns a fresh adapter tied to the given Gson on every call, with its delegate adapters not
   * yet looked up.
   */
  public static TypeAdapter<DeleteTripResponse> typeAdapter(Gson gson) {
    return new $AutoValue_ResponseDataDeleteTrip.GsonTypeAdapter(gson);
  }

  @SerializedName("status")
  public abstract boolean getStatus();

  @SerializedName("code")
  public abstract ErrorCode getCode();

  @SerializedName("message")
  public abstract String getMessage();
}
