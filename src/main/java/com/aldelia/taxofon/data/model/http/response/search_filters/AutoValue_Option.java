/*
 * Makes a search filter option Parcelable: title, value, icon URL, the selected and disabled
 * flags, and the disabled reason. writeToParcel writes them and CREATOR reads them back in the
 * same order.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Option extends $AutoValue_Option {

  public static final Parcelable.Creator<AutoValue_Option> CREATOR
      = new Parcelable.Creator<AutoValue_Option>() {

        @Override
        public AutoValue_Option createFromParcel(Parcel in) {
          return new AutoValue_Option(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readInt() == 1,
              in.readString()
          );
        }

        @Override
        public AutoValue_Option[] newArray(int size) {
          return new AutoValue_Option[size];
        }

      };

  AutoValue_Option(String title, String value, String iconUrl, boolean selected, boolean disabled, String disabledReason) {
    super(title, value, iconUrl, selected, disabled, disabledReason);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getTitle());
    dest.writeString(getValue());
    dest.writeString(getIconUrl());
    // Booleans travel as ints, 1 for true and 0 for false, and createFromParcel treats only 1 as
    // true. For example, selected true and disabled false go out as 1, 0 and come back as true,
    // false.
    dest.writeInt(getSelected() ? 1 : 0);
    dest.writeInt(getDisabled() ? 1 : 0);
    dest.writeString(getDisabledReason());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
