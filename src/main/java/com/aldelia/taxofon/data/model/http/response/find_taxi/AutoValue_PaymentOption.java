/*
 * Holds a payment option's logo and title as an immutable value; both are required, and equality
 * and hash use both strings.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_PaymentOption extends PaymentOption {

  private final String logo;
  private final String title;

  AutoValue_PaymentOption(
      String logo,
      String title) {
    // Both checks pass before the object exists, so every instance holds two non-null strings;
    // equals and hashCode depend on that.
    if (logo == null) {
      throw new NullPointerException("Null logo");
    }
    this.logo = logo;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @SerializedName("logo")
  @Override
  public String getLogo() {
    return logo;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "PaymentOption{"
        + "logo=" + logo + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentOption) {
      PaymentOption that = (PaymentOption) o;
      return (this.logo.equals(that.getLogo()))
           && (this.title.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.logo.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    return h;
  }

}
