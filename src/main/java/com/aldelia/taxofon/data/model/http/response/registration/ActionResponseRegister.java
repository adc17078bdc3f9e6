/*
 * Models the registration reply as an abstract Parcelable value with a status flag and a nested
 * data object, and supplies the Gson adapter that reads and writes it.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ActionResponseRegister implements Parcelable {

  public static TypeAdapter<ActionResponseRegister> typeAdapter(Gson gson) {
    return new $AutoValue_ActionResponseRegister.GsonTypeAdapter(gson);
  }

  @SerializedName("status") public abstract boolean getStatus();

  @SerializedName("data") public abstract ResponseDataRegister getData();
}
