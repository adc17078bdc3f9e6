/*
 * Immutable request naming a favourite by long id, together with the user info. Its equals,
 * hashCode and toString use both values.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request to remove a saved favourite by its long id. userInfo must be non-null.
 */
abstract class $$AutoValue_RemoveFavourite extends RemoveFavourite {

  /**
   * Only userInfo is checked; any long id is accepted, including 0 and negatives.
   */
  $$AutoValue_RemoveFavourite(UserInfo userInfo, long favouriteId) {
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    this.favouriteId = favouriteId;
  }

  private final UserInfo userInfo;

  @SerializedName("user_info")
  @Override
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public String toString() {
    // The id is printed under the label "id", not "favouriteId".
    return "RemoveFavourite{"
        + "userInfo=" + userInfo + ", "
        + "id=" + favouriteId
        + "}";
  }

  private final long favouriteId;

  @SerializedName("favourite_id")
  @Override
  public long getFavouriteId() {
    return favouriteId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RemoveFavourite and compares through its getters. The ids compare with == as
    // primitives.
    if (o instanceof RemoveFavourite) {
      RemoveFavourite that = (RemoveFavourite) o;
      return this.userInfo.equals(that.getUserInfo())
           && this.favouriteId == that.getFavouriteId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.userInfo.hashCode();
    h *= 1000003;
    // Folds the long id to 32 bits as (id >>> 32) ^ id, the same fold Long.hashCode uses. For
    // example, id 5 contributes 5.
    h ^= (this.favouriteId >>> 32) ^ this.favouriteId;
    return h;
  }
}
