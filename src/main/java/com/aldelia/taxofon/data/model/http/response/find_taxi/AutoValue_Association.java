/*
 * Holds an association's name and visibility flag as an immutable value, refusing a null name and
 * comparing, hashing and printing by both fields.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_Association extends Association {

  private final String name;
  private final boolean visible;

  /**
   * name must be non-null, because equals and hashCode call its methods without checking.
   */
  AutoValue_Association(
      String name,
      boolean visible) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.visible = visible;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("visible")
  @Override
  public boolean getVisible() {
    return visible;
  }

  @Override
  public String toString() {
    return "Association{"
        + "name=" + name + ", "
        + "show=" + visible
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Association, not only this class, and compares through the other object's
    // getters.
    if (o instanceof Association) {
      Association that = (Association) o;
      return (this.name.equals(that.getName()))
           && (this.visible == that.getVisible());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= visible ? 1231 : 1237;
    return h;
  }

}
