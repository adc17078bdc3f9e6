/*
 * Immutable login value that rejects null in each field at construction, so equals, hashCode and
 * toString use the fields with no null checks. Equality accepts any Login and compares through its
 * getters, so another subclass holding the same three strings counts as equal.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class LoginValue extends Login {

  private final String username;
  private final String password;
  private final String deviceUuid;

  /**
   * Checks run in field order, so with several nulls the exception names username first, then
   * password, then deviceUuid.
   */
  LoginValue(String username, String password, String deviceUuid) {

    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    if (deviceUuid == null) {
      throw new NullPointerException("Null deviceUuid");
    }
    this.deviceUuid = deviceUuid;
  }

  @Override
  @SerializedName("username")
  String getUsername() {
    return username;
  }

  @Override
  @SerializedName("password")
  String getPassword() {
    return password;
  }

  @Override
  @SerializedName("device_uuid")
  String getDeviceUuid() {
    return deviceUuid;
  }

  @Override
  public String toString() {
    return "Login{"
        + "username=" + username + ", "
        + "password=" + password + ", "
        + "deviceUuid=" + deviceUuid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Login) {
      Login that = (Login) o;
      return this.username.equals(that.getUsername())
          && this.password.equals(that.getPassword())
          && this.deviceUuid.equals(that.getDeviceUuid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Gives ((1000003 ^ u) * 1000003 ^ p) * 1000003 ^ d with int overflow wrapping, where u, p and
    // d are the field hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.username.hashCode();
    h$ *= 1000003;
    h$ ^= this.password.hashCode();
    h$ *= 1000003;
    h$ ^= this.deviceUuid.hashCode();
    return h$;
  }
}
