/*
 * Holds the eight properties of a SearchFilter in final fields and implements toString, equals and
 * hashCode over them. The constructor rejects a null id, name or type, which lets equals and
 * hashCode use those three directly. Options may still be null.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class SearchFilterBase extends SearchFilter {

  private final String id;
  /**
   * Backs getTitle: the JSON key and the getter say title, while the field and toString say name.
   */
  private final String name;
  private final boolean required;
  private final boolean selected;
  private final boolean multiple;
  private final String type;
  private final boolean alwaysVisible;
  private final List<Option> options;

  SearchFilterBase(
      String id,
      String name,
      boolean required,
      boolean selected,
      boolean multiple,
      String type,
      boolean alwaysVisible,
      List<Option> options) {
    // The checks run in argument order, so when both id and name are null the message is "Null
    // id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.required = required;
    this.selected = selected;
    this.multiple = multiple;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.alwaysVisible = alwaysVisible;
    // The options list is stored by reference and may be null, for example when the JSON has no
    // options key.
    this.options = options;
  }

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return name;
  }

  @SerializedName("required")
  @Override
  public boolean getRequired() {
    return required;
  }

  @SerializedName("selected")
  @Override
  public boolean getSelected() {
    return selected;
  }

  @SerializedName("multiple")
  @Override
  public boolean getMultiple() {
    return multiple;
  }

  @SerializedName("type")
  @Override
  public String getType() {
    return type;
  }

  @SerializedName("always_visible")
  @Override
  public boolean getAlwaysVisible() {
    return alwaysVisible;
  }

  @SerializedName("options")
  @Override
  public List<Option> getOptions() {
    return options;
  }

  @Override
  public String toString() {
    return "SearchFilter{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "required=" + required + ", "
        + "selected=" + selected + ", "
        + "multiple=" + multiple + ", "
        + "type=" + type + ", "
        + "alwaysVisible=" + alwaysVisible + ", "
        + "options=" + options
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchFilter) {
      SearchFilter that = (SearchFilter) o;
      // Compares with any SearchFilter through its getters, matching name against that.getTitle().
      // A null id, title or type on the other side makes equals return false, because
      // String.equals(null) is false.
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getTitle()))
           && (this.required == that.getRequired())
           && (this.selected == that.getSelected())
           && (this.multiple == that.getMultiple())
           && (this.type.equals(that.getType()))
           && (this.alwaysVisible == that.getAlwaysVisible())
           && ((this.options == null) ? (that.getOptions() == null) : this.options.equals(that.getOptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003, then XORs in one field per step in declaration order. Booleans add
    // 1231 or 1237 and a null options list adds 0, so filters that are equal by equals get the
    // same hash.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= required ? 1231 : 1237;
    h *= 1000003;
    h ^= selected ? 1231 : 1237;
    h *= 1000003;
    h ^= multiple ? 1231 : 1237;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= alwaysVisible ? 1231 : 1237;
    h *= 1000003;
    h ^= (options == null) ? 0 : options.hashCode();
    return h;
  }

}
