/*
 * Gives a BanInfo value semantics: two BanInfo objects are equal and hash alike when their single
 * message strings match, with two nulls also counting as a match.
 */
package com.aldelia.taxofon.data.model.http.response.user_info;

import com.google.gson.annotations.SerializedName;

final class AutoValue_BanInfo extends BanInfo {

  private final String message;

  AutoValue_BanInfo(
      String message) {
    this.message = message;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "BanInfo{"
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BanInfo is accepted and compared through getMessage, so equality does not depend on
    // which BanInfo implementation is on the other side.
    if (o instanceof BanInfo) {
      BanInfo that = (BanInfo) o;
      return (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null message the result is 1 * 1000003 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    return h;
  }

}
