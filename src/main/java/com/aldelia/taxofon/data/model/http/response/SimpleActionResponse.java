/*
 * Models a response that carries a boolean status with an optional ErrorCode and message, bound to
 * the JSON keys "status", "code" and "message". The shown code creates instances only through its
 * Gson adapter or a Parcel.
 */
package com.aldelia.taxofon.data.model.http.response;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Simple response class with status field which contains actual status received from the API.
 */
@SuppressWarnings("unused")
public abstract class SimpleActionResponse implements Parcelable {

  public static TypeAdapter<SimpleActionResponse> typeAdapter(Gson gson) {
    return new SimpleActionResponseAutoValue.GsonTypeAdapter(gson);
  }

  @SerializedName("status")
  public abstract boolean getStatus();
  @SerializedName("code")
  public abstract ErrorCode getCode();
  @SerializedName("message")
  public abstract String getMessage();
}
