/*
 * Backs the CancelOrder getters with three immutable fields: user info plus integer offer and taxi
 * ids. toString, equals and hashCode are all built from those values. The constructor rejects a
 * null userInfo, which is what lets equals and hashCode call its methods without a guard; the two
 * ints need no check and any value is kept as given.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class CancelOrderBase extends CancelOrder {
  private final UserInfo userInfo;
  private final int offerId;
  private final int taxiId;

  CancelOrderBase(
      UserInfo userInfo,
      int offerId,
      int taxiId) {
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    this.offerId = offerId;
    this.taxiId = taxiId;
  }

  @Override
  @SerializedName("taxi_id")
  public int getTaxiId() {
    return taxiId;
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
    return "CancelOrder{"
        + "userInfo=" + userInfo + ", "
        + "offerId=" + offerId + ", "
        + "taxiId=" + taxiId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CancelOrder through its getters rather than only this exact class, so a
    // different subclass holding equal values compares equal too.
    if (o instanceof CancelOrder) {
      CancelOrder that = (CancelOrder) o;
      return (this.userInfo.equals(that.getUserInfo()))
           && (this.offerId == that.getOfferId())
           && (this.taxiId == that.getTaxiId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.userInfo.hashCode();
    h1 *= 1000003;
    h1 ^= this.offerId;
    h1 *= 1000003;
    h1 ^= this.taxiId;
    return h1;
  }

}
