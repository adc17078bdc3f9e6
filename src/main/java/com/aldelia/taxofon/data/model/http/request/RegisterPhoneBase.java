/*
 * Holds the four required String values of a phone registration (uuid, country code, phone number
 * and username) behind the RegisterPhone getters, with value-based toString, equals and hashCode.
 * The constructor throws NullPointerException on the first null argument, checked in parameter
 * order. Because of that, the later methods never guard against null.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class RegisterPhoneBase extends RegisterPhone {
  private final String uuid;
  private final String countryCode;
  private final String phoneNumber;
  private final String username;

  RegisterPhoneBase(
      String uuid,
      String countryCode,
      String phoneNumber,
      String username) {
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
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
  }

  /**
   * The field is uuid, but it is exposed as getDeviceUuid under the device_uuid key; toString
   * still labels it uuid.
   */
  @Override
  @SerializedName("device_uuid")
  public String getDeviceUuid() {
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
  @SerializedName("username")
  public String getUsername() {
    return username;
  }

  @Override
  public String toString() {
    return "RegisterPhone{"
        + "uuid=" + uuid + ", "
        + "countryCode=" + countryCode + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "username=" + username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterPhone) {
      RegisterPhone that = (RegisterPhone) o;
      // Compares against any RegisterPhone via its getters; a round trip through
      // RegisterPhoneParcel yields an equal object, since all four strings are written and read
      // back.
      return (this.uuid.equals(that.getDeviceUuid()))
           && (this.countryCode.equals(that.getCountryCode()))
           && (this.phoneNumber.equals(that.getPhoneNumber()))
           && (this.username.equals(that.getUsername()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixing order follows the field declarations: uuid, countryCode, phoneNumber, username.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.uuid.hashCode();
    h1 *= 1000003;
    h1 ^= this.countryCode.hashCode();
    h1 *= 1000003;
    h1 ^= this.phoneNumber.hashCode();
    h1 *= 1000003;
    h1 ^= this.username.hashCode();
    return h1;
  }

}
