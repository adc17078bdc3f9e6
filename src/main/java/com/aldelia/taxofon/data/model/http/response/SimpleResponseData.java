/*
 * Models a response with a boolean status, an optional ErrorCode and an optional message, bound to
 * the JSON keys "status", "code" and "message". In the shown code, instances are built only by its
 * Gson adapter or from a Parcel.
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
public abstract class SimpleResponseData implements Parcelable {

  public static TypeAdapter<SimpleResponseData> typeAdapter(Gson gson) {
    return new SimpleResponseDataAutoValue.GsonTypeAdapter(gson);
  }

  @SerializedName("status")
  public abstract boolean getStatus();
  @SerializedName("code")
  public abstract ErrorCode getCode();
  @SerializedName("message")
  public abstract String getMessage();
}
