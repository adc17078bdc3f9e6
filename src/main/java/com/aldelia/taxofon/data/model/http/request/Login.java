/*
 * Login request with username, password and device UUID, serialized under the keys username,
 * password and device_uuid by the adapter that typeAdapter returns.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@GenerateTypeAdapter
public abstract class Login implements Parcelable {

  /**
   * The instance is a ParcelableUserInfo, the same type the JSON adapter's read produces.
   */
  public static Login create(String username, String password, String deviceUuid) {
    return new ParcelableUserInfo(username, password, deviceUuid);
  }

  @SerializedName("username") abstract String getUsername();

  @SerializedName("password") abstract String getPassword();

  @SerializedName("device_uuid") abstract String getDeviceUuid();

  public static TypeAdapter<Login> typeAdapter(Gson gson) {
    return new Login_GsonTypeAdapter(gson);
  }
}
