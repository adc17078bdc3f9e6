/*
 * Holds a taxi company as an immutable value: a numeric id, a required name, an optional logo and
 * brand, and a visibility flag. Only name is checked for null, so equals and hashCode handle a
 * null logo or brand explicitly.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_Company extends Company {

  private final int id;
  private final String name;
  private final String logo;
  private final String brand;
  private final boolean visible;

  AutoValue_Company(
      int id,
      String name,
      String logo,
      String brand,
      boolean visible) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // logo and brand are stored without a null check; null is allowed.
    this.logo = logo;
    this.brand = brand;
    this.visible = visible;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("logo")
  @Override
  public String getLogo() {
    return logo;
  }

  @SerializedName("brand")
  @Override
  public String getBrand() {
    return brand;
  }

  @SerializedName("visible")
  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public String toString() {
    return "Company{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "logo=" + logo + ", "
        + "brand=" + brand + ", "
        + "show=" + visible
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Company) {
      Company that = (Company) o;
      // Null-safe comparison for logo and brand: two nulls match, and a null never matches a
      // non-null.
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && ((this.logo == null) ? (that.getLogo() == null) : this.logo.equals(that.getLogo()))
           && ((this.brand == null) ? (that.getBrand() == null) : this.brand.equals(that.getBrand()))
           && (this.visible == that.isVisible());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // A null field adds 0, as does an empty string, since "".hashCode() is 0. A null logo and a ""
    // logo therefore hash alike but are still unequal in equals.
    h ^= (logo == null) ? 0 : this.logo.hashCode();
    h *= 1000003;
    h ^= (brand == null) ? 0 : this.brand.hashCode();
    h *= 1000003;
    h ^= visible ? 1231 : 1237;
    return h;
  }

}
