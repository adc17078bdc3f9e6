/*
 * Stores the seven login response values as final fields and supplies value semantics for them.
 * equals and hashCode cover the same seven fields, so equal objects hash alike. The class is
 * package-private and abstract, and the adapter's read builds instances through a subclass of it.
 */
package com.aldelia.taxofon.data.model.http.response.login;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class LoginResponseBase extends LoginResponse  {

  private final boolean status;
  private final String userToken;
  private final String countryCode;
  private final String phoneNumber;
  private final Verification verificationRequired;
  private final ErrorCode errorCode;
  private final String errorMessage;

  /**
   * Stores each argument as given, with no null checks, so any field may be null except the
   * primitive status.
   */
  LoginResponseBase(
      boolean status,
      String userToken,
      String countryCode,
      String phoneNumber,
      Verification verificationRequired,
      ErrorCode errorCode,
      String errorMessage) {
    this.status = status;
    this.userToken = userToken;
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
    this.verificationRequired = verificationRequired;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("user_token")
  @Override
  public String getUserToken() {
    return userToken;
  }

  @SerializedName("country_code")
  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @SerializedName("phone_number")
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @SerializedName("verification_required")
  @Override
  public Verification getVerificationRequired() {
    return verificationRequired;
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

  @Override
  public String toString() {
    // The labels "token" and "verification" differ from the getter names, and every value,
    // including the user token, is printed in plain text.
    return "LoginResponse{"
        + "status=" + status + ", "
        + "token=" + userToken + ", "
        + "countryCode=" + countryCode + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "verification=" + verificationRequired + ", "
        + "errorCode=" + errorCode + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoginResponse and reads the other side through its getters, so the comparison
    // does not depend on the other object's concrete class.
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      // Each reference field is compared null-safely: two nulls are equal, and a null never equals
      // a non-null.
      return (this.status == that.getStatus())
          && ((this.userToken == null) ? (that.getUserToken() == null) : this.userToken.equals(that.getUserToken()))
          && ((this.countryCode == null) ? (that.getCountryCode() == null) : this.countryCode.equals(that.getCountryCode()))
          && ((this.phoneNumber == null) ? (that.getPhoneNumber() == null) : this.phoneNumber.equals(that.getPhoneNumber()))
          && ((this.verificationRequired == null) ? (that.getVerificationRequired() == null) : this.verificationRequired.equals(that.getVerificationRequired()))
          && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
          && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h$ with a multiply by 1000003 and an XOR, so field order matters; for
    // status true the first steps give 1 × 1000003 = 1000003, and 1000003 ^ 1231 = 1001100.
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= this.status ? 1231 : 1237;
    h$ *= 1000003;
    // Null fields contribute 0, which matches the null handling in equals.
    h$ ^= (userToken == null) ? 0 : this.userToken.hashCode();
    h$ *= 1000003;
    h$ ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (verificationRequired == null) ? 0 : this.verificationRequired.hashCode();
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
    h$ *= 1000003;
    h$ ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
    return h$;
  }

}
