/*
 * Defines the read-only view of the user-info response: account flags, favourites, name and
 * contact strings, ban details, locale, and an error code with its message. The SerializedName
 * annotations record the JSON keys, and typeAdapter supplies the streaming adapter that does the
 * conversion.
 */
package com.aldelia.taxofon.data.model.http.response.user_info;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class UserInfoResponse {

  /**
   * The four boolean getters return primitives, so these flags can never be null.
   */
  @SerializedName("status")
  public abstract boolean getStatus();

  @SerializedName("validation_required")
  public abstract boolean getValidationRequired();

  @SerializedName("favourites")
  public abstract List<ServerFavourite> getFavourites();

  @SerializedName("active_ride")
  public abstract boolean getActiveRide();

  @SerializedName("first_name")
  public abstract String getFirstName();

  @SerializedName("last_name")
  public abstract String getLastName();

  @SerializedName("username")
  public abstract String getUsername();

  @SerializedName("phone_number")
  public abstract String getPhoneNumber();

  @SerializedName("country_code")
  public abstract String getCountryCode();

  @SerializedName("ban_info")
  public abstract BanInfo getBanInfo();

  @SerializedName("has_unpaid_bill")
  public abstract boolean getHasUnpaidBill();

  @SerializedName("locale")
  public abstract String getLocale();

  /**
   * The error fields use the short JSON keys "code" and "message" rather than names matching the
   * getters.
   */
  @SerializedName("code")
  public abstract ErrorCode getErrorCode();

  @SerializedName("message")
  public abstract String getErrorMessage();

  /**
   * Each call builds a new adapter bound to the given Gson.
   */
  public static TypeAdapter<UserInfoResponse> typeAdapter(Gson gson) {
    return new AutoValue_UserInfoResponse.GsonTypeAdapter(gson);
  }

}
