/*
 * Models the server's ban details as one optional message under the JSON key "message";
 * typeAdapter returns BanInfo_GsonTypeAdapter for conversion.
 */
package com.aldelia.taxofon.data.model.http.response.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@GenerateTypeAdapter
public abstract class BanInfo {

  @SerializedName("message")
  public abstract String getMessage();

  public static TypeAdapter<BanInfo> typeAdapter(Gson gson) {
    return new BanInfo_GsonTypeAdapter(gson);
  }

}
