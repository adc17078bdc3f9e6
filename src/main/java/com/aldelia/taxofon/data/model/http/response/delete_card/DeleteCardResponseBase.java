/*
 * Holds the three response values in final fields and gives them value semantics. The getters
 * return the fields, and equals, hashCode and toString are all built from all three values. equals
 * compares through the other object's getters, so any DeleteCardResponse with the same values
 * compares equal, whatever its concrete class.
 */
package com.aldelia.taxofon.data.model.http.response.delete_card;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class DeleteCardResponseBase extends DeleteCardResponse {

  private final boolean status;
  private final ErrorCode errorCode;
  private final String errorMessage;

  DeleteCardResponseBase(
      boolean status,
      ErrorCode errorCode,
      String errorMessage) {
    this.status = status;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("code")
  @Override
  public ErrorCode getCode() {
    return errorCode;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    // The labels are errorCode and errorMessage, not the JSON keys code and message.
    return "ResponseDataDeleteCard{"
        + "status=" + status
        + ", errorCode=" + errorCode
        + ", errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteCardResponse) {
      DeleteCardResponse that = (DeleteCardResponse) o;
      // A null code or message matches only a null in the other object. Otherwise equals on the
      // field decides.
      return (this.status == that.getStatus())
          && ((this.errorCode == null) ? (that.getCode() == null) : this.errorCode.equals(that.getCode()))
          && ((this.errorMessage == null) ? (that.getMessage() == null) : this.errorMessage.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in after multiplying by 1000003, so field order affects the hash. The
    // status adds 1231 for true or 1237 for false, and a null field adds 0. Hashes stay consistent
    // with equals because both use the same three fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h$ *= 1000003;
    h$ ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    return h$;
  }
}
