/*
 * Holds the six properties of an Option in final fields and gives it value semantics, with
 * toString, equals and hashCode all derived from those fields.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import com.google.gson.annotations.SerializedName;

abstract class OptionValue extends Option {

  private final String title;
  private final String value;
  private final String iconUrl;
  private final boolean selected;
  private final boolean disabled;
  private final String disabledReason;

  /**
   * Only value is mandatory. Title, iconUrl and disabledReason may be null, and the two flags are
   * plain booleans.
   */
  OptionValue(
      String title,
      String value,
      String iconUrl,
      boolean selected,
      boolean disabled,
      String disabledReason) {
    this.title = title;
    // Rejecting a null value here lets equals and hashCode call value.equals and value.hashCode
    // without a null check.
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    this.iconUrl = iconUrl;
    this.selected = selected;
    this.disabled = disabled;
    this.disabledReason = disabledReason;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("value")
  @Override
  public String getValue() {
    return value;
  }

  @SerializedName("icon")
  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @SerializedName("selected")
  @Override
  public boolean getSelected() {
    return selected;
  }

  @SerializedName("disabled")
  @Override
  public boolean getDisabled() {
    return disabled;
  }

  @SerializedName("disabled_reason")
  @Override
  public String getDisabledReason() {
    return disabledReason;
  }

  @Override
  public String toString() {
    return "Option{"
        + "title=" + title + ", "
        + "value=" + value + ", "
        + "iconUrl=" + iconUrl + ", "
        + "selected=" + selected + ", "
        + "disabled=" + disabled + ", "
        + "disabledReason=" + disabledReason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is tested against any Option through its getters, so an instance of another Option
    // subclass is equal when all six properties match. Two nullable strings count as equal when
    // both are null.
    if (o instanceof Option) {
      Option that = (Option) o;
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && (this.value.equals(that.getValue()))
           && ((this.iconUrl == null) ? (that.getIconUrl() == null) : this.iconUrl.equals(that.getIconUrl()))
           && (this.selected == that.getSelected())
           && (this.disabled == that.getDisabled())
           && ((this.disabledReason == null) ? (that.getDisabledReason() == null) : this.disabledReason.equals(that.getDisabledReason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, in declaration order. A null string
    // adds 0, true adds 1231 and false adds 1237. Example: with title null, h is 1 * 1000003 ^ 0 =
    // 1000003 before value is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
    h *= 1000003;
    h ^= selected ? 1231 : 1237;
    h *= 1000003;
    h ^= disabled ? 1231 : 1237;
    h *= 1000003;
    h ^= (disabledReason == null) ? 0 : disabledReason.hashCode();
    return h;
  }

}
