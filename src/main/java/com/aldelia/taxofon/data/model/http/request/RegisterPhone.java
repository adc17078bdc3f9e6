/*
 * Phone registration request with device UUID, country code, phone number and username, serialized
 * under device_uuid, country_code, phone_number and username by the adapter that typeAdapter
 * returns.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@GenerateTypeAdapter
public abstract class RegisterPhone implements Parcelable {

  /**
   * Arguments go to RegisterPhoneParcel in the same order the JSON adapter's read passes
   * deviceUuid, countryCode, phoneNumber and username.
   */
  public static RegisterPhone create(String uuid, String countryCode, String phoneNumber, String username) {
    return new RegisterPhoneParcel(uuid, countryCode, phoneNumber, username);
  }

  @SerializedName("device_uuid") abstract public String getDeviceUuid();

  @SerializedName("country_code") abstract public String getCountryCode();

  @SerializedName("phone_number") abstract public String getPhoneNumber();

  @SerializedName("username") abstract public String getUsername();

  public static TypeAdapter<RegisterPhone> typeAdapter(Gson gson) {
    return new RegisterPhone_GsonTypeAdapter(gson);
  }

}
