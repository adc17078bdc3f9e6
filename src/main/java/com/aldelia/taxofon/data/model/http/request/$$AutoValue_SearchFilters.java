/*
 * Immutable search request combining user info, an Address2 location, and an optional locale and
 * country code. The required fields fail fast in the constructor. The optional ones are carried as
 * null and handled null-safely in equals and hashCode, so the two methods agree.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.annotations.SerializedName;

/**
 * Filter search request. userInfo and location are required, while locale and countryCode may be
 * null.
 */
abstract class $$AutoValue_SearchFilters extends SearchFilters {

  /**
   * userInfo is checked before location, so when both are null the exception names userInfo.
   */
  $$AutoValue_SearchFilters(UserInfo userInfo, Address2 location, String locale, String countryCode) {
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    // There is no check here: locale and countryCode may stay null, and their getters then return
    // null.
    this.locale = locale;
    this.countryCode = countryCode;
  }

  private final UserInfo userInfo;

  @SerializedName("country_code")
  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @SerializedName("locale")
  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchFilters) {
      SearchFilters that = (SearchFilters) o;
      // A null locale or country code equals only a null on the other side.
      return this.userInfo.equals(that.getUserInfo())
          && this.location.equals(that.getLocation())
          && ((this.locale == null) ? (that.getLocale() == null) : this.locale.equals(that.getLocale()))
          && ((this.countryCode == null) ? (that.getCountryCode() == null) : this.countryCode.equals(that.getCountryCode()));
    }
    return false;
  }

  @SerializedName("location")
  @Override
  public Address2 getLocation() {
    return location;
  }

  @SerializedName("user_info")
  @Override
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public int hashCode() {
    // A null locale or country code contributes 0, which keeps the hash consistent with the null
    // handling in equals.
    int h = 1;
    h *= 1000003;
    h ^= this.userInfo.hashCode();
    h *= 1000003;
    // location is hashed by Address2's own hashCode, so this hash stays consistent with equals
    // only if equal locations hash alike.
    h ^= this.location.hashCode();
    h *= 1000003;
    h ^= (this.locale == null) ? 0 : this.locale.hashCode();
    h *= 1000003;
    h ^= (this.countryCode == null) ? 0 : this.countryCode.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null optional fields print as the text null.
    return "SearchFilters{"
        + "userInfo=" + userInfo + ", "
        + "location=" + location + ", "
        + "locale=" + locale + ", "
        + "countryCode=" + countryCode
        + "}";
  }

  /**
   * Fields are declared at the end of the class. Each is assigned once, in the constructor.
   */
  private final Address2 location;
  private final String locale;
  private final String countryCode;
}
