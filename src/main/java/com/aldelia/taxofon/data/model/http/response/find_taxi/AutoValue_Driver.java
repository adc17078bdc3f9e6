/*
 * Holds a driver as an immutable value: a required name, an optional phone number and language
 * list, and a rating that getAvgRating returns. The list is kept as passed, not copied, so changes
 * made through the caller's reference show up here and shift equals and hashCode.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoValue_Driver extends Driver {

  private final String name;
  private final String phoneNumber;
  private final List<String> langs;
  private final double rating;

  AutoValue_Driver(
      String name,
      String phoneNumber,
      List<String> langs,
      double rating) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.phoneNumber = phoneNumber;
    // The caller's list reference is stored as is, and null is allowed.
    this.langs = langs;
    this.rating = rating;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("phone_number")
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @SerializedName("langs")
  @Override
  public List<String> getLangs() {
    return langs;
  }

  @SerializedName("avg_rating")
  @Override
  public double getAvgRating() {
    return rating;
  }

  @Override
  public String toString() {
    return "Driver{"
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "languages=" + langs + ", "
        + "rating=" + rating
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Driver) {
      Driver that = (Driver) o;
      return (this.name.equals(that.getName()))
           && ((this.phoneNumber == null) ? (that.getPhoneNumber() == null) : this.phoneNumber.equals(that.getPhoneNumber()))
           && ((this.langs == null) ? (that.getLangs() == null) : this.langs.equals(that.getLangs()))
           && (Double.doubleToLongBits(this.rating) == Double.doubleToLongBits(that.getAvgRating()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= (langs == null) ? 0 : this.langs.hashCode();
    h *= 1000003;
    // The rating is folded from 64 to 32 bits the same way Double.hashCode does it.
    h ^= (int) ((Double.doubleToLongBits(this.rating) >>> 32) ^ Double.doubleToLongBits(this.rating));
    return h;
  }

}
