/*
 * Stores the five verification strings in final fields and defines toString, equals and hashCode
 * over all of them. equals compares any Verification through its getters field by field, with
 * nulls handled safely. hashCode combines the same fields, so equal objects get equal hashes.
 */
package com.aldelia.taxofon.data.model.http.response.login;

import com.google.gson.annotations.SerializedName;

abstract class VerificationBase extends Verification  {

  private final String codeLength;
  private final String phoneNumber;
  private final String countryCode;
  private final String securityToken;
  private final String username;

  /**
   * Keeps the arguments exactly as passed, and any of them may be null.
   */
  VerificationBase(
      String codeLength,
      String phoneNumber,
      String countryCode,
      String securityToken,
      String username) {
    this.codeLength = codeLength;
    this.phoneNumber = phoneNumber;
    this.countryCode = countryCode;
    this.securityToken = securityToken;
    this.username = username;
  }

  @SerializedName("code_length")
  @Override
  public String getCodeLength() {
    return codeLength;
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

  @SerializedName("security_token")
  @Override
  public String getSecurityToken() {
    return securityToken;
  }

  @SerializedName("username")
  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String toString() {
    // Prints every field, the security token included, in plain text.
    return "Verification{"
        + "codeLength=" + codeLength + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "countryCode=" + countryCode + ", "
        + "securityToken=" + securityToken + ", "
        + "username=" + username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Verification) {
      Verification that = (Verification) o;
      // Two null fields match, a null never matches a non-null, and non-null values are compared
      // with String.equals.
      return ((this.codeLength == null) ? (that.getCodeLength() == null) : this.codeLength.equals(that.getCodeLength()))
          && ((this.phoneNumber == null) ? (that.getPhoneNumber() == null) : this.phoneNumber.equals(that.getPhoneNumber()))
          && ((this.countryCode == null) ? (that.getCountryCode() == null) : this.countryCode.equals(that.getCountryCode()))
          && ((this.securityToken == null) ? (that.getSecurityToken() == null) : this.securityToken.equals(that.getSecurityToken()))
          && ((this.username == null) ? (that.getUsername() == null) : this.username.equals(that.getUsername()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as in the login response: multiply by 1000003 and then XOR each field's hash, with
    // 0 for null, so two objects that differ only in null fields can collide.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (codeLength == null) ? 0 : this.codeLength.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    h$ *= 1000003;
    h$ ^= (securityToken == null) ? 0 : this.securityToken.hashCode();
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : this.username.hashCode();
    return h$;
  }

}
