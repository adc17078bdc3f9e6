/*
 * Declares the reply to a registration validation: status, user token, username, phone number,
 * country code, and an error code with its message. Each value is bound to its JSON key, and
 * typeAdapter returns the Gson adapter that converts it. Unlike the phone reply, it does not
 * implement Parcelable.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseRegisterValidate {

  public static TypeAdapter<ResponseRegisterValidate> typeAdapter(Gson gson) {
    return new AutoValue_ResponseRegisterValidate.GsonTypeAdapter(gson);
  }

  @SerializedName("code") public abstract ErrorCode getErrorCode();

  @SerializedName("message") public abstract String getErrorMessage();

  @SerializedName("phone_number") public abstract String getPhoneNumber();

  @SerializedName("country_code") public abstract String getCountryCode();

  @SerializedName("status") public abstract boolean getStatus();

  @SerializedName("user_token") public abstract String getUserToken();

  @SerializedName("username") public abstract String getUsername();
}
