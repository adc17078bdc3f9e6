package com.aldelia.taxofon.data.model.http.response.search_filters;

import android.os.Parcel;
import android.os.Parcelable;

final class OptionValue2 extends $AutoValue_Option {

  public static final Parcelable.Creator<OptionValue2> CREATOR
      = new Parcelable.Creator<OptionValue2>() {

        @Override
        public OptionValue2 createFromParcel(Parcel in) {
          return new OptionValue2(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readInt() == 1,
              in.readString()
          );
        }

        @Override
        public OptionValue2[] newArray(int size) {
          return new OptionValue2[size];
        }

      };

  OptionValue2(String title, String value, String iconUrl, boolean selected, boolean disabled, String disabledReason) {
    super(title, value, iconUrl, selected, disabled, disabledReason);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getTitle());
    dest.writeString(getValue());
    dest.writeString(getIconUrl());
    dest.writeInt(getSelected() ? 1 : 0);
    dest.writeInt(getDisabled() ? 1 : 0);
    dest.writeString(getDisabledReason());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
