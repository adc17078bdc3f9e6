/*
 * Holds the country-codes response values and gives them value semantics. Equality compares
 * status, message and the list through the getters of any ResponseCountryCodes. hashCode mixes the
 * same three fields in the same order, so equal objects hash alike.
 */
package com.aldelia.taxofon.data.model.http.response.country_codes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractResponseCountryCodes extends ResponseCountryCodes {

  private final boolean status;
  private final String message;
  /**
   * The list is stored as given, so changes the caller makes to it afterwards show through
   * getCountryCodes, equals and hashCode.
   */
  private final List<CountryCode> countryCodes;

  AbstractResponseCountryCodes(
      boolean status,
      String message,
      List<CountryCode> countryCodes) {
    this.status = status;
    this.message = message;
    this.countryCodes = countryCodes;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @SerializedName("country_codes")
  @Override
  public List<CountryCode> getCountryCodes() {
    return countryCodes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseCountryCodes) {
      ResponseCountryCodes that = (ResponseCountryCodes) o;
      return (this.status == that.getStatus())
           && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()))
           && (this.countryCodes == null ? that.getCountryCodes() == null : this.countryCodes.equals(that.getCountryCodes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    h$ *= 1000003;
    h$ ^= (countryCodes == null) ? 0 : countryCodes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ResponseCountryCodes{"
         + "status=" + status + ", "
         + "errorMessage=" + message + ", "
         + "countryCodes=" + countryCodes
        + "}";
  }
}
