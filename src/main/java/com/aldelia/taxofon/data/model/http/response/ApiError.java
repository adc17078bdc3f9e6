/*
 * Models an API error as an optional ErrorCode plus a message, bound to the JSON keys "code" and
 * "message" and parcelable through its concrete subclass.
 */
package com.aldelia.taxofon.data.model.http.response;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Error wrapping class.
 */
@SuppressWarnings("unused")
public abstract class ApiError implements Parcelable {
  /**
   * The message must not be null, because the base constructor throws NullPointerException for a
   * null message.
   */
  public static ApiError create(ErrorCode code, String message) {
    return new ApiErrorValue(code, message);
  }

  public static TypeAdapter<ApiError> typeAdapter(Gson gson) {
    return new ApiErrorAutoValue.GsonTypeAdapter(gson);
  }

  @SerializedName("code")
  public abstract ErrorCode getCode();
  @SerializedName("message")
  public abstract String getMessage();
}
