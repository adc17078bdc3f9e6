/*
 * Wraps a card-deletion request as immutable user info and card id, both required to be non-null,
 * behind the DeleteCard getters, with value-based toString, equals and hashCode.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class DeleteCardBase extends DeleteCard {
  private final UserInfo userInfo;
  private final String cardId;

  DeleteCardBase(
      UserInfo userInfo,
      String cardId) {
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    if (cardId == null) {
      throw new NullPointerException("Null cardId");
    }
    this.cardId = cardId;
  }

  /**
   * Returns the cardId field under the generic id key; other DeleteCard objects are compared
   * against it through this getter.
   */
  @Override
  @SerializedName("id")
  public String getId() {
    return cardId;
  }

  @Override
  @SerializedName("user_info")
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public String toString() {
    return "DeleteCard{"
        + "userInfo=" + userInfo + ", "
        + "cardId=" + cardId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteCard) {
      DeleteCard that = (DeleteCard) o;
      // Uses equals on both fields, so a DeleteCard whose getters return null compares unequal
      // instead of throwing.
      return (this.userInfo.equals(that.getUserInfo()))
           && (this.cardId.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.userInfo.hashCode();
    h1 *= 1000003;
    h1 ^= this.cardId.hashCode();
    return h1;
  }

}
