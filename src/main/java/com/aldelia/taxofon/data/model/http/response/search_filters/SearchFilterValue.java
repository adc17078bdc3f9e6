/*
 * Concrete SearchFilter that GsonTypeAdapter.read builds. It can be written to an Android Parcel,
 * and CREATOR reads the fields back in the same order writeToParcel writes them.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class SearchFilterValue extends $AutoValue_SearchFilter {


  public static final Parcelable.Creator<SearchFilterValue> CREATOR = new Parcelable.Creator<SearchFilterValue>() {

    // The order must match writeToParcel field for field. The strings carry no presence marker,
    // and the values written are non-null for id, title and type because SearchFilterBase rejects
    // null there.
    public SearchFilterValue createFromParcel(Parcel in) {
      return new SearchFilterValue(
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readString(),
          in.readInt() == 1,
          in.readArrayList(SearchFilter.class.getClassLoader())
      );
    }

    public SearchFilterValue[] newArray(int size) {
      return new SearchFilterValue[size];
    }
  };

  SearchFilterValue(
      String id,
      String name,
      boolean required,
      boolean selected,
      boolean multiple,
      String type,
      boolean alwaysVisible,
      List<Option> options) {
    super(id, name, required, selected, multiple, type, alwaysVisible, options);
  }


  @Override
  public int describeContents() {
    return 0;
  }


  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getTitle());
    dest.writeInt(getRequired() ? 1 : 0);
    dest.writeInt(getSelected() ? 1 : 0);
    dest.writeInt(getMultiple() ? 1 : 0);
    dest.writeString(getType());
    dest.writeInt(getAlwaysVisible() ? 1 : 0);
    // Options are written with writeList and read back by readArrayList using the SearchFilter
    // class loader. A null list is written as null and comes back as null.
    dest.writeList(getOptions());

  }

}
