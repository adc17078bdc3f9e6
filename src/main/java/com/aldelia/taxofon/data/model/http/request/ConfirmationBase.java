/*
 * Holds the five String values of a confirmation request (uuid, country code, phone number, pin
 * and token) behind the Confirmation getters, with value-based toString, equals and hashCode.
 * Every field is required. The constructor checks them in parameter order and throws
 * NullPointerException naming the first null one. Because of that rule, equals and hashCode use
 * each field directly without null guards.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class ConfirmationBase extends Confirmation {
  private final String uuid;
  private final String countryCode;
  private final String phoneNumber;
  private final String pin;
  private final String token;

  ConfirmationBase(
      String uuid,
      String countryCode,
      String phoneNumber,
      String pin,
      String token) {
    if (uuid == null) {
      throw new NullPointerException("Null uuid");
    }
    this.uuid = uuid;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (pin == null) {
      throw new NullPointerException("Null pin");
    }
    this.pin = pin;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  @SerializedName("uuid")
  public String getUuid() {
    return uuid;
  }

  @Override
  @SerializedName("country_code")
  public String getCountryCode() {
    return countryCode;
  }

  @Override
  @SerializedName("phone_number")
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  @SerializedName("pin_code")
  public String getPinCode() {
    return pin;
  }

  @Override
  @SerializedName("token")
  public String getToken() {
    return token;
  }

  @Override
  public String toString() {
    return "Confirmation{"
        + "uuid=" + uuid + ", "
        + "countryCode=" + countryCode + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "pin=" + pin + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Confirmation) {
      Confirmation that = (Confirmation) o;
      // All five Strings must match exactly; the other side may be any Confirmation, read through
      // its getters.
      return (this.uuid.equals(that.getUuid()))
           && (this.countryCode.equals(that.getCountryCode()))
           && (this.phoneNumber.equals(that.getPhoneNumber()))
           && (this.pin.equals(that.getPinCode()))
           && (this.token.equals(that.getToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the five String hashes is mixed in by a multiply-by-1000003-then-XOR step, in
    // declaration order.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.uuid.hashCode();
    h1 *= 1000003;
    h1 ^= this.countryCode.hashCode();
    h1 *= 1000003;
    h1 ^= this.phoneNumber.hashCode();
    h1 *= 1000003;
    h1 ^= this.pin.hashCode();
    h1 *= 1000003;
    h1 ^= this.token.hashCode();
    return h1;
  }

}
