/*
 * Declares the read-only accessors of a user-settings response, each tagged with its JSON key, and
 * supplies the Gson adapter that reads and writes them.
 */
package com.aldelia.taxofon.data.model.http.response.user_settings;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseUserSettings {
  /**
   * Returns a new adapter on every call; the given Gson is used later to look up the per-type
   * delegates.
   */
  public static TypeAdapter<ResponseUserSettings> typeAdapter(Gson gson) {
    return new AutoValue_ResponseUserSettings.GsonTypeAdapter(gson);
  }

  @SerializedName("status")
  public abstract boolean getStatus();

  /**
   * May be null when the response has no code key or sends it as null.
   */
  @SerializedName("code")
  public abstract ErrorCode getErrorCode();

  @SerializedName("message")
  public abstract String getErrorMessage();

  @SerializedName("terms_accepted_date")
  public abstract String getTermsAcceptedDate();

  @SerializedName("accept_marketing")
  public abstract boolean getAcceptMarketing();

  @SerializedName("accept_trip_email")
  public abstract boolean getAcceptTripEmail();

  @SerializedName("auto_add_favourite")
  public abstract boolean getAutoAddFavourite();
}
