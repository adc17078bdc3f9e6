/*
 * Parcelable request body pairing the user info with a provider string, serialised as user_info
 * and provider. Only a Gson adapter factory is declared, with no create method.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class EverypayParamsRequest implements Parcelable {

  public static TypeAdapter<EverypayParamsRequest> typeAdapter(final Gson gson) {
    return new $AutoValue_EverypayParamsRequest.GsonTypeAdapter(gson);
  }

  @SerializedName("user_info")
  public abstract UserInfo getUserInfo();

  @SerializedName("provider")
  public abstract String getProvider();

}
