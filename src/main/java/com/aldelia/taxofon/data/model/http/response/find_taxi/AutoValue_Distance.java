/*
 * Holds a latitude, a longitude, a range and an integer time as an immutable value, with no checks
 * on any of them. The doubles are compared and hashed through their bit patterns, so equals and
 * hashCode agree on special values.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_Distance extends Distance {

  private final double latitude;
  private final double longitude;
  private final int time;
  private final double range;

  AutoValue_Distance(
      double latitude,
      double longitude,
      int time,
      double range) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.time = time;
    this.range = range;
  }

  @SerializedName("latitude")
  @Override
  public double getLatitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public double getLongitude() {
    return longitude;
  }

  @SerializedName("range")
  @Override
  public double getRange() {
    return range;
  }

  @SerializedName("time")
  @Override
  public int getTime() {
    return time;
  }

  @Override
  public String toString() {
    return "Distance{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "time=" + time + ", "
        + "range=" + range
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Distance) {
      Distance that = (Distance) o;
      // Comparing doubleToLongBits instead of using == makes NaN equal to NaN and 0.0 unequal to
      // -0.0, which keeps equals consistent with hashCode.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
           && (this.time == that.getTime())
           && (Double.doubleToLongBits(this.range) == Double.doubleToLongBits(that.getRange()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit pattern to 32 bits by XORing its high and low halves, as Double.hashCode
    // does. For example, 0.0 adds 0, while -0.0, with bits 0x8000000000000000, adds 0x80000000.
    h ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
    h *= 1000003;
    h ^= this.time;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.range) >>> 32) ^ Double.doubleToLongBits(this.range));
    return h;
  }

}
