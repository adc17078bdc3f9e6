/*
 * Declares the data part of a registration reply: an error code, message and error object
 * alongside last name, name and email, each bound to its JSON key. Gson reaches it through the
 * adapter that typeAdapter returns, and it can also travel in an Android Parcel.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseDataRegister implements Parcelable {

  public static TypeAdapter<ResponseDataRegister> typeAdapter(Gson gson) {
    return new $AutoValue_ResponseDataRegister.GsonTypeAdapter(gson);
  }

  @SerializedName("code") public abstract ErrorCode getErrorCode();

  @SerializedName("message") public abstract String getErrorMessage();

  @SerializedName("error") public abstract ApiError getError();

  @SerializedName("last_name") public abstract String getLastName();

  @SerializedName("name") public abstract String getName();

  @SerializedName("email") public abstract String getEmail();
}
