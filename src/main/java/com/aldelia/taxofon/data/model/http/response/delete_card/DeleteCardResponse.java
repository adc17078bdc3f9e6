/*
 * Declares the public, read-only shape of a delete-card response (a status flag, an error code and
 * a message) as a Parcelable, and supplies the Gson adapter that reads and writes it.
 */
package com.aldelia.taxofon.data.model.http.response.delete_card;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DeleteCardResponse implements Parcelable {
  /**
   * Each call builds a new adapter bound to the given Gson, with empty adapter caches.
   */
  public static TypeAdapter<DeleteCardResponse> typeAdapter(Gson gson) {
    return new $AutoValue_ResponseDataDeleteCard.GsonTypeAdapter(gson);
  }

  @SerializedName("status")
  public abstract boolean getStatus();

  @SerializedName("code")
  public abstract ErrorCode getCode();

  @SerializedName("message")
  public abstract String getMessage();
}
