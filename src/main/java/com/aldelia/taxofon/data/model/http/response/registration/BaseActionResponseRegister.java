/*
 * Holds the status and data of a registration action response and gives them value semantics:
 * equals, hashCode and toString are all based on those two fields.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.google.gson.annotations.SerializedName;

abstract class BaseActionResponseRegister extends ActionResponseRegister {
  private final boolean status;
  private final ResponseDataRegister data;

  BaseActionResponseRegister(
      boolean status,
      ResponseDataRegister data) {
    this.status = status;
    this.data = data;
  }

  @SerializedName("data")
  @Override
  public ResponseDataRegister getData() {
    return data;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any ActionResponseRegister, so an instance of another
    // subclass with the same status and equal data counts as equal.
    if (o instanceof ActionResponseRegister) {
      ActionResponseRegister that = (ActionResponseRegister) o;
      return (this.status == that.getStatus())
           && (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // XORs in 1231 for true and 1237 for false; with status true and data null, h goes 1, 1000003,
    // 1001100, then 375623332 after the overflowing multiply.
    h ^= status ? 1231 : 1237;
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ActionResponseRegister{"
        + "status=" + status + ", "
        + "data=" + data
        + "}";
  }
}
