/*
 * Stores the fourteen user-info values in final fields and gives them value semantics. Getters
 * return the fields as stored. equals compares field by field against any UserInfoResponse through
 * its getters, and hashCode folds the same fourteen values in the same order, so equal objects
 * hash alike. Instances come from AutoValue_UserInfoResponse, whose constructor passes every value
 * straight here.
 */
package com.aldelia.taxofon.data.model.http.response.user_info;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class UserInfoResponseBase extends UserInfoResponse {
  private final boolean status;
  private final boolean validationRequired;
  /**
   * The list reference is stored without a copy, so later changes made through the caller's list
   * show in getFavourites, equals and hashCode.
   */
  private final List<ServerFavourite> favourites;
  private final boolean activeRide;
  private final String firstName;
  private final String lastName;
  private final String username;
  private final String phoneNumber;
  private final String countryCode;
  private final BanInfo banInfo;
  private final boolean hasUnpaidBill;
  private final String locale;
  private final ErrorCode errorCode;
  private final String errorMessage;

  /**
   * Takes every value as is, with no null checks; any of the reference values may be null.
   */
  UserInfoResponseBase(
      boolean status,
      boolean validationRequired,
      List<ServerFavourite> favourites,
      boolean activeRide,
      String firstName,
      String lastName,
      String username,
      String phoneNumber,
      String countryCode,
      BanInfo banInfo,
      boolean hasUnpaidBill,
      String locale,
      ErrorCode errorCode,
      String errorMessage) {
    // Each field is final and assigned once here, so the only later change can come from the
    // contents of a mutable reference such as the favourites list.
    this.status = status;
    this.validationRequired = validationRequired;
    this.favourites = favourites;
    this.activeRide = activeRide;
    this.firstName = firstName;
    this.lastName = lastName;
    this.username = username;
    this.phoneNumber = phoneNumber;
    this.countryCode = countryCode;
    this.banInfo = banInfo;
    this.hasUnpaidBill = hasUnpaidBill;
    this.locale = locale;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("validation_required")
  @Override
  public boolean getValidationRequired() {
    return validationRequired;
  }

  @SerializedName("favourites")
  @Override
  public List<ServerFavourite> getFavourites() {
    return favourites;
  }

  @SerializedName("active_ride")
  @Override
  public boolean getActiveRide() {
    return activeRide;
  }

  @SerializedName("first_name")
  @Override
  public String getFirstName() {
    return firstName;
  }

  @SerializedName("last_name")
  @Override
  public String getLastName() {
    return lastName;
  }

  @SerializedName("username")
  @Override
  public String getUsername() {
    return username;
  }

  @SerializedName("phone_number")
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @SerializedName("country_code")
  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @SerializedName("ban_info")
  @Override
  public BanInfo getBanInfo() {
    return banInfo;
  }

  @SerializedName("has_unpaid_bill")
  @Override
  public boolean getHasUnpaidBill() {
    return hasUnpaidBill;
  }

  @SerializedName("locale")
  @Override
  public String getLocale() {
    return locale;
  }

  @SerializedName("code")
  @Override
  public ErrorCode getErrorCode() {
    return errorCode;
  }

  @SerializedName("message")
  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * Prints every field under the name UserInfoResponse, and nested values use their own toString,
   * so a BanInfo built as AutoValue_BanInfo shows as BanInfo{message=...}.
   */
  @Override
  public String toString() {
    return "UserInfoResponse{"
        + "status=" + status + ", "
        + "validationRequired=" + validationRequired + ", "
        + "favourites=" + favourites + ", "
        + "activeRide=" + activeRide + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "username=" + username + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "countryCode=" + countryCode + ", "
        + "banInfo=" + banInfo + ", "
        + "hasUnpaidBill=" + hasUnpaidBill + ", "
        + "locale=" + locale + ", "
        + "errorCode=" + errorCode + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepting any UserInfoResponse rather than only this class lets objects built another way
    // compare equal when all their getters agree.
    if (o instanceof UserInfoResponse) {
      UserInfoResponse that = (UserInfoResponse) o;
      // Booleans compare with ==; each reference pair counts as equal when both are null or when
      // equals on this side returns true.
      return (this.status == that.getStatus())
          && (this.validationRequired == that.getValidationRequired())
          && (this.favourites == null ? that.getFavourites() == null : this.favourites.equals(that.getFavourites()))
          && (this.activeRide == that.getActiveRide())
          && (this.firstName == null ? that.getFirstName() == null : this.firstName.equals(that.getFirstName()))
          && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
          && (this.username == null ? that.getUsername() == null : this.username.equals(that.getUsername()))
          && (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()))
          && (this.countryCode == null ? that.getCountryCode() == null : this.countryCode.equals(that.getCountryCode()))
          && (this.banInfo == null ? that.getBanInfo() == null : this.banInfo.equals(that.getBanInfo()))
          && (this.hasUnpaidBill == that.getHasUnpaidBill())
          && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
          && (this.errorCode == null ? that.getErrorCode() == null : this.errorCode.equals(that.getErrorCode()))
          && (this.errorMessage == null ? that.getErrorMessage() == null : this.errorMessage.equals(that.getErrorMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, so reordering the fields changes the result.
    int h = 1;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses; with
    // status true, the first step gives 1000003 ^ 1231 = 1001100.
    h ^= this.status ? 1231 : 1237;
    h *= 1000003;
    h ^= this.validationRequired ? 1231 : 1237;
    h *= 1000003;
    // A null reference contributes 0, the same as any value whose hashCode is 0.
    h ^= (favourites == null) ? 0 : this.favourites.hashCode();
    h *= 1000003;
    h ^= this.activeRide ? 1231 : 1237;
    h *= 1000003;
    h ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h *= 1000003;
    h ^= (username == null) ? 0 : this.username.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    h *= 1000003;
    h ^= (banInfo == null) ? 0 : this.banInfo.hashCode();
    h *= 1000003;
    h ^= this.hasUnpaidBill ? 1231 : 1237;
    h *= 1000003;
    h ^= (locale == null) ? 0 : this.locale.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
    // Multiplication overflow wraps around under Java int arithmetic, so the result is always a
    // defined int.
    return h;
  }

}
