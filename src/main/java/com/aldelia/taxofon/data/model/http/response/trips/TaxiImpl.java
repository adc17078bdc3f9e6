/*
 * Holds an immutable taxi record of an id, a plate number, a brand, a year and a driver name. The
 * constructor rejects null strings, so equals, hashCode and toString can use the string fields
 * without null checks.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.google.gson.annotations.SerializedName;

abstract class TaxiImpl extends Taxi {

  private final int id;
  private final String plateNumber;
  private final String brand;
  private final int year;
  private final String driverName;

  /**
   * id and year are primitive ints and take any value, including 0 or negative numbers.
   */
  TaxiImpl(
      int id,
      String plateNumber,
      String brand,
      int year,
      String driverName) {
    this.id = id;
    // Throws NullPointerException naming the field and does so before that field is assigned. Any
    // one null string makes construction fail, so an instance always has all three strings set.
    if (plateNumber == null) {
      throw new NullPointerException("Null plateNumber");
    }
    this.plateNumber = plateNumber;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    this.year = year;
    if (driverName == null) {
      throw new NullPointerException("Null driverName");
    }
    this.driverName = driverName;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("plate_number")
  @Override
  public String getPlateNumber() {
    return plateNumber;
  }

  @SerializedName("brand")
  @Override
  public String getBrand() {
    return brand;
  }

  @SerializedName("year")
  @Override
  public int getYear() {
    return year;
  }

  @SerializedName("driver_name")
  @Override
  public String getDriverName() {
    return driverName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Taxi) {
      Taxi that = (Taxi) o;
      // Compares through the other Taxi's getters. Calling equals on this.plateNumber and the
      // other strings relies on the constructor's non-null rule.
      return (this.id == that.getId())
           && (this.plateNumber.equals(that.getPlateNumber()))
           && (this.brand.equals(that.getBrand()))
           && (this.year == that.getYear())
           && (this.driverName.equals(that.getDriverName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR pattern for each field, in declaration order. With an id
    // of 5 the first two steps give 1 × 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.plateNumber.hashCode();
    h *= 1000003;
    h ^= this.brand.hashCode();
    h *= 1000003;
    h ^= this.year;
    h *= 1000003;
    h ^= this.driverName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Taxi{"
        + "id=" + id + ", "
        + "plateNumber=" + plateNumber + ", "
        + "brand=" + brand + ", "
        + "year=" + year + ", "
        + "driverName=" + driverName
        + "}";
  }
}
