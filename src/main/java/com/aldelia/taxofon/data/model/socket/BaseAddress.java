/*
 * Holds a free-text address and a latitude and longitude pair in final fields, with equals,
 * hashCode and toString defined over all three values.
 */
package com.aldelia.taxofon.data.model.socket;

import com.google.gson.annotations.SerializedName;

abstract class BaseAddress extends Address2 {
  private final String address;
  private final double latitude;
  private final double longitude;

  BaseAddress(
      String address,
      double latitude,
      double longitude) {
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @SerializedName("address")
  @Override
  public String getAddress() {
    return address;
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

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Address2) {
      Address2 that = (Address2) o;
      // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ; address
      // may be null on both sides.
      return ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : address.hashCode();
    h$ *= 1000003;
    // Folds the high 32 bits of the double into the low ones; the compound ^= keeps only the low
    // 32 bits of the long result. Latitude 0.0 has all-zero bits and adds nothing after the
    // multiply.
    h$ ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    return h$;
  }

  @Override
  public String toString() {
    return "Address{"
        + "address=" + address + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }
}
