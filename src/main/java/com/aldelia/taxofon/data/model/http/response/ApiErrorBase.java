/*
 * Holds the two ApiError fields immutably and gives them value semantics: equality and hash code
 * depend only on code and message, not on the concrete class.
 */
package com.aldelia.taxofon.data.model.http.response;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

/**
 * {@link ApiError} base implementation.
 * @see ApiError
 */
@SuppressWarnings("ALL")
abstract class ApiErrorBase extends ApiError {
  ApiErrorBase(ErrorCode code, String message) {
    this.code = code;
    // The message is mandatory and the code is optional; equals, hashCode and toString call
    // message methods without null checks because of this rule.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  private final ErrorCode code;
  private final String message;

  @Override
  @SerializedName("code")
  public ErrorCode getCode() {
    return code;
  }

  @Override
  @SerializedName("message")
  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any ApiError, so two implementations with the same code and
    // message are equal.
    if (o instanceof ApiError) {
      ApiError that = (ApiError) o;
      return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, so swapping the
    // fields changes the result; int overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Error{"
         + "code=" + code + ", "
         + "message=" + message
        + "}";
  }
}
