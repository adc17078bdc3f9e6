/*
 * Keeps the three SimpleResponseData fields immutable and gives them value equality. Code and
 * message may be null, and each comparison and hash step allows for that.
 */
package com.aldelia.taxofon.data.model.http.response;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

/**
 * {@link SimpleResponseData} base implementation.
 * @see SimpleResponseData
 */
@SuppressWarnings("ALL")
abstract class SimpleResponseDataBase extends SimpleResponseData {
  /**
   * No argument is checked, so a null code or a null message is stored as given.
   */
  SimpleResponseDataBase(boolean status, ErrorCode code, String message) {
    this.status = status;
    this.code = code;
    this.message = message;
  }

  private final boolean status;
  private final ErrorCode code;
  private final String message;

  @Override
  @SerializedName("status")
  public boolean getStatus() {
    return status;
  }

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
    // Matches any SimpleResponseData through its getters, so objects of different concrete classes
    // with the same three values are equal.
    if (o instanceof SimpleResponseData) {
      SimpleResponseData that = (SimpleResponseData) o;
      return (this.status == that.getStatus())
           && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order, multiplying by 1000003 and XOR-ing each hash, with null counting
    // as 0; the multiplication overflows and wraps as int arithmetic does.
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false, so status hashes like
    // its boxed form.
    h ^= this.status ? 1231 : 1237;
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The text uses the labels errorCode and errorMessage, while the fields and the JSON keys are
    // code and message.
    return "SimpleResponseData{"
         + "status=" + status + ", "
         + "errorCode=" + code + ", "
         + "errorMessage=" + message
        + "}";
  }
}
