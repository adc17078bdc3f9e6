/*
 * Keeps the two values of a trip-deletion request, a non-null user info and an int offer id,
 * behind the DeleteTrip getters, and builds toString, equals and hashCode from them.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class DeleteTripBase extends DeleteTrip {
  private final UserInfo userInfo;
  private final int offerId;

  DeleteTripBase(
      UserInfo userInfo,
      int offerId) {
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    this.offerId = offerId;
  }

  @Override
  @SerializedName("offer_id")
  public int getOfferId() {
    return offerId;
  }

  @Override
  @SerializedName("user_info")
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public String toString() {
    // Prints the offerId value under the label id, so log output reads id=… rather than offerId=….
    return "DeleteTrip{"
        + "userInfo=" + userInfo + ", "
        + "id=" + offerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteTrip) {
      DeleteTrip that = (DeleteTrip) o;
      return (this.userInfo.equals(that.getUserInfo()))
           && (this.offerId == that.getOfferId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With two fields the result is ((1 * 1000003) ^ userInfo.hashCode()) * 1000003 ^ offerId,
    // computed with int wraparound.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.userInfo.hashCode();
    h1 *= 1000003;
    h1 ^= this.offerId;
    return h1;
  }

}
