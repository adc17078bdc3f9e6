/*
 * Holds the action and data of an ActionBody, refusing null for either in the constructor and in
 * each builder setter, and gives value-based equals, hashCode and toString.
 */
package com.aldelia.taxofon.data.model.http;

import com.google.gson.annotations.SerializedName;

abstract class BaseActionBody extends ActionBody {

  private final ActionType action;
  private final Object data;

  BaseActionBody(ActionType action,
               Object data) {
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  @SerializedName("action")
  public ActionType getAction() {
    return action;
  }

  @Override
  @SerializedName("data")
  public Object getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ActionBody through its getters, so another implementation with equal
    // action and data counts as equal.
    if (o instanceof ActionBody) {
      ActionBody that = (ActionBody) o;
      return (this.action.equals(that.getAction()))
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field hash: h = ((1 * 1000003) ^ actionHash) *
    // 1000003 ^ dataHash, wrapping on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.action.hashCode();
    h$ *= 1000003;
    h$ ^= this.data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ActionBody{"
         + "action=" + action + ", "
         + "data=" + data
        + "}";
  }

  static class BaseActionBodyBuilder extends ActionBody.ActionBodyBuilder {
    private ActionType action;
    private Object data;
    BaseActionBodyBuilder() {
    }
    @Override
    public ActionBodyBuilder setAction(ActionType action) {
      // A null argument throws at once, so build() can only find a property missing when its
      // setter was never called.
      if (action == null) {
        throw new NullPointerException("Null action");
      }
      this.action = action;
      return this;
    }
    @Override
    public ActionBodyBuilder setData(Object data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }
    @Override
    public ActionBody build() {
      // Collects every unset property before throwing; with only setAction called, the message
      // reads "Missing required properties: data".
      String missing = "";
      if (this.action == null) {
        missing += " action";
      }
      if (this.data == null) {
        missing += " data";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ActionBody(
          this.action,
          this.data);
    }
  }

}
