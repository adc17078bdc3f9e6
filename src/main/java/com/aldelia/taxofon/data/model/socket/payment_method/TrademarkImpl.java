/*
 * Value-object base for Trademark that holds name, logo and an optional expiration date, with
 * equality and hashing over all three. The constructor rejects a null name or logo, so equals and
 * hashCode use them without null checks. expirationDate may be null and is compared null-safely.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class TrademarkImpl extends Trademark {
  private final String name;
  private final String logo;
  private final Date expirationDate;

  TrademarkImpl(
      String name,
      String logo,
      Date expirationDate) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (logo == null) {
      throw new NullPointerException("Null logo");
    }
    this.logo = logo;
    this.expirationDate = expirationDate;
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

  @SerializedName("exp_date")
  @Override
  public Date getExpirationDate() {
    return expirationDate;
  }

  @Override
  public String toString() {
    return "Trademark{"
         + "name=" + name + ", "
         + "logo=" + logo + ", "
         + "expirationDate=" + expirationDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Trademark) {
      Trademark that = (Trademark) o;
      // Any Trademark is compared through its getters, so an instance of another subclass with the
      // same values counts as equal.
      return (this.name.equals(that.getName()))
           && (this.logo.equals(that.getLogo()))
           && (this.expirationDate == null ? that.getExpirationDate() == null : this.expirationDate.equals(that.getExpirationDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing the field's hash, so field
    // order changes the result; a null date contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.logo.hashCode();
    h *= 1000003;
    h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
    return h;
  }

}
