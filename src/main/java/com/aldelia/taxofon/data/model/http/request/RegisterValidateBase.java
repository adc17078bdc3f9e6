/*
 * Stores a registration-validation request behind the RegisterValidate getters. Validation code
 * and phone number are required, while the security token may be null. toString, equals and
 * hashCode follow that split: they call methods directly on the two required fields and branch on
 * null only for the token.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class RegisterValidateBase extends RegisterValidate {
  private final String validationCode;
  private final String phoneNumber;
  private final String securityToken;

  RegisterValidateBase(
      String validationCode,
      String phoneNumber,
      String securityToken) {
    if (validationCode == null) {
      throw new NullPointerException("Null validationCode");
    }
    this.validationCode = validationCode;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    // No null check here: a missing token is stored as null and is later compared and hashed as
    // such.
    this.securityToken = securityToken;
  }

  @Override
  @SerializedName("validation_code")
  public String getValidationCode() {
    return validationCode;
  }

  @Override
  @SerializedName("phone_number")
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  @SerializedName("security_token")
  public String getSecurityToken() {
    return securityToken;
  }

  @Override
  public String toString() {
    return "RegisterValidate{"
        + "validationCode=" + validationCode + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "securityToken=" + securityToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterValidate) {
      RegisterValidate that = (RegisterValidate) o;
      // The token matches when both sides are null or equal, so an instance without a token never
      // equals one that has a token.
      return (this.validationCode.equals(that.getValidationCode()))
           && (this.phoneNumber.equals(that.getPhoneNumber()))
           && (this.securityToken == null ? that.getSecurityToken() == null : this.securityToken.equals(that.getSecurityToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.validationCode.hashCode();
    h1 *= 1000003;
    h1 ^= this.phoneNumber.hashCode();
    h1 *= 1000003;
    // A null token contributes 0 to the final XOR.
    h1 ^= (securityToken == null) ? 0 : this.securityToken.hashCode();
    return h1;
  }

}
