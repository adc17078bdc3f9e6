/*
 * Stores status, code and message in final fields and bases equality on all three. The getters
 * return the fields. equals reads the other side through its getters, so any DeleteTripResponse
 * holding equal values matches, whatever its concrete class.
 */
package com.aldelia.taxofon.data.model.http.response.delete_trip;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class DeleteTripResponseBase extends DeleteTripResponse {

  private final boolean status;
  private final ErrorCode code;
  private final String message;

  DeleteTripResponseBase(
      boolean status,
      ErrorCode code,
      String message) {
    this.status = status;
    this.code = code;
    this.message = message;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("code")
  @Override
  public ErrorCode getCode() {
    return code;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // The message is labelled errorMessage here, unlike the field name and the JSON key.
    return "ResponseDataDeleteTrip{"
        + "status=" + status
        + ", code=" + code
        + ", errorMessage=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteTripResponse) {
      DeleteTripResponse that = (DeleteTripResponse) o;
      // A null field equals only a null on the other side. Otherwise the field's own equals is
      // used.
      return (this.status == that.getStatus())
          && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, so the order of fields matters.
    // true contributes 1231, false 1237, and null contributes 0. This keeps hashCode in line with
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    return h$;
  }
}
