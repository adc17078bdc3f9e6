/*
 * Immutable driver-rating request holding an offer id, a rating string, a comment and user info,
 * none of them required. equals compares the four through the RateDriver getters, and hashCode
 * mixes them in the same order. Both therefore stay in step even when fields are null.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other value classes, this one accepts null for every field. Equality and hashing are
 * null-aware to match.
 */
abstract class $AutoValue_RateDriver extends RateDriver {

  private final String offerId;
  /**
   * The rating is kept and sent as a string, not as a number.
   */
  private final String rating;
  private final String comment;
  private final UserInfo userInfo;

  /**
   * No field is checked, so a rating can be built with only some of its values, for example with a
   * null comment.
   */
  $AutoValue_RateDriver(
      String offerId,
      String rating,
      String comment,
      UserInfo userInfo) {
    this.offerId = offerId;
    this.rating = rating;
    this.comment = comment;
    this.userInfo = userInfo;
  }

  @Override
  @SerializedName("offer_id")
  public String getOfferId() {
    return offerId;
  }

  @Override
  @SerializedName("rating")
  public String getRating() {
    return rating;
  }

  @Override
  @SerializedName("comment")
  public String getComment() {
    return comment;
  }

  @Override
  @SerializedName("user_info")
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public String toString() {
    // A null field prints as the text null, so this output cannot tell a null from the string
    // "null".
    return "RateDriver{"
        + "offerId=" + offerId + ", "
        + "rating=" + rating + ", "
        + "comment=" + comment + ", "
        + "userInfo=" + userInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RateDriver) {
      RateDriver that = (RateDriver) o;
      // Two null fields count as equal. A null never equals a non-null value.
      return (this.offerId == null ? that.getOfferId() == null : this.offerId.equals(that.getOfferId()))
          && (this.rating == null ? that.getRating() == null : this.rating.equals(that.getRating()))
          && (this.comment == null ? that.getComment() == null : this.comment.equals(that.getComment()))
          && (this.userInfo == null ? that.getUserInfo() == null : this.userInfo.equals(that.getUserInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field adds 0, the same as an empty string, whose hashCode is 0. So null and "" hash
    // alike but are not equal.
    h$ ^= (offerId == null) ? 0 : this.offerId.hashCode();
    h$ *= 1000003;
    h$ ^= (rating == null) ? 0 : this.rating.hashCode();
    h$ *= 1000003;
    h$ ^= (comment == null) ? 0 : this.comment.hashCode();
    h$ *= 1000003;
    // userInfo may be null here too, so its hash step is guarded like the string fields.
    h$ ^= (userInfo == null) ? 0 : this.userInfo.hashCode();
    return h$;
  }

}
