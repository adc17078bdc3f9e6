/*
 * Stores the seven values of a user-settings response in final fields and gives the object value
 * semantics: accessors, a readable toString, and equals and hashCode that are computed over all
 * seven fields.
 */
package com.aldelia.taxofon.data.model.http.response.user_settings;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so code outside this package only ever sees ResponseUserSettings.
 */
abstract class ResponseUserSettingsBase extends ResponseUserSettings {
  private final boolean status;
  /**
   * The three object fields may be null after parsing, so equals and hashCode below handle null
   * for each of them.
   */
  private final ErrorCode errorCode;
  private final String errorMessage;
  private final String termsAcceptedDate;
  private final boolean acceptMarketing;
  private final boolean acceptTripEmail;
  private final boolean autoAddFavourite;

  ResponseUserSettingsBase(
      boolean status,
      ErrorCode errorCode,
      String errorMessage,
      String termsAcceptedDate,
      boolean acceptMarketing,
      boolean acceptTripEmail,
      boolean autoAddFavourite) {
    this.status = status;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.termsAcceptedDate = termsAcceptedDate;
    this.acceptMarketing = acceptMarketing;
    this.acceptTripEmail = acceptTripEmail;
    this.autoAddFavourite = autoAddFavourite;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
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

  @SerializedName("terms_accepted_date")
  @Override
  public String getTermsAcceptedDate() {
    return termsAcceptedDate;
  }

  @SerializedName("accept_marketing")
  @Override
  public boolean getAcceptMarketing() {
    return acceptMarketing;
  }

  @SerializedName("accept_trip_email")
  @Override
  public boolean getAcceptTripEmail() {
    return acceptTripEmail;
  }

  @SerializedName("auto_add_favourite")
  @Override
  public boolean getAutoAddFavourite() {
    return autoAddFavourite;
  }

  @Override
  public String toString() {
    return "ResponseUserSettings{"
        + "status=" + status + ", "
        + "errorCode=" + errorCode + ", "
        + "errorMessage=" + errorMessage + ", "
        + "termsAcceptedDate=" + termsAcceptedDate + ", "
        + "acceptMarketing=" + acceptMarketing + ", "
        + "acceptTripEmail=" + acceptTripEmail + ", "
        + "autoAddFavourite=" + autoAddFavourite
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ResponseUserSettings can compare equal, not only this class, because the other side is
    // read through its getters; two null object fields count as equal.
    if (o instanceof ResponseUserSettings) {
      ResponseUserSettings that = (ResponseUserSettings) o;
      return this.status == that.getStatus()
          && (this.errorCode == null ? that.getErrorCode() == null : this.errorCode.equals(that.getErrorCode()))
          && (this.errorMessage == null ? that.getErrorMessage() == null : this.errorMessage.equals(that.getErrorMessage()))
          && (this.termsAcceptedDate == null ? that.getTermsAcceptedDate() == null : this.termsAcceptedDate.equals(that.getTermsAcceptedDate()))
          && this.acceptMarketing == that.getAcceptMarketing()
          && this.acceptTripEmail == that.getAcceptTripEmail()
          && this.autoAddFavourite == that.getAutoAddFavourite();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1000003, each field is XORed in and the running value is multiplied by
    // 1000003; booleans contribute 1231 or 1237 and nulls contribute 0. With status true the first
    // step gives 1000003 ^ 1231 = 1001100, and later multiplications overflow and wrap as int
    // arithmetic does. The fields match those compared in equals, so equal objects hash alike.
    int h = 1000003;
    h ^= this.status ? 1231 : 1237;
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
    h *= 1000003;
    h ^= (termsAcceptedDate == null) ? 0 : this.termsAcceptedDate.hashCode();
    h *= 1000003;
    h ^= this.acceptMarketing ? 1231 : 1237;
    h *= 1000003;
    h ^= this.acceptTripEmail ? 1231 : 1237;
    h *= 1000003;
    h ^= this.autoAddFavourite ? 1231 : 1237;
    return h;
  }
}
