/*
 * Immutable value holding a user's info, a location and a favourite name, exposed under the JSON
 * keys user_info, location and favourite_name. The constructor rejects null in each field, so
 * equals, hashCode and toString use the fields with no null checks; the class is abstract, so only
 * a subclass can be created.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_AddFavourite extends AddFavourite {

  private final UserInfo userInfo;
  private final com.aldelia.taxofon.data.model.socket.Address2 address;
  private final String name;

  /**
   * Checks run in field order, so when several arguments are null the exception names the first of
   * userInfo, address, name.
   */
  AutoValue_AddFavourite(
      UserInfo userInfo,
      com.aldelia.taxofon.data.model.socket.Address2 address,
      String name) {
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  @SerializedName("user_info")
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  @SerializedName("location")
  public com.aldelia.taxofon.data.model.socket.Address2 getLocation() {
    return address;
  }

  @Override
  @SerializedName("favourite_name")
  public String getFavouriteName() {
    return name;
  }

  @Override
  public String toString() {
    return "AddFavourite{"
        + "userInfo=" + userInfo + ", "
        + "address=" + address + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any AddFavourite, so another subclass holding equal values
    // counts as equal.
    if (o instanceof AddFavourite) {
      AddFavourite that = (AddFavourite) o;
      return this.userInfo.equals(that.getUserInfo())
          && this.address.equals(that.getLocation())
          && this.name.equals(that.getFavouriteName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Gives ((1000003 ^ u) * 1000003 ^ a) * 1000003 ^ n with int overflow wrapping, where u, a and
    // n are the field hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.userInfo.hashCode();
    h$ *= 1000003;
    h$ ^= this.address.hashCode();
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    return h$;
  }
}
