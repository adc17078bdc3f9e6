/*
 * Parcels search filters made of a nested user info object, an address, a locale and a country
 * code, so they can be handed between Android components and rebuilt.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.Address2;

final class SearchFiltersImpl extends $AutoValue_SearchFilters {

  public static final Parcelable.Creator<SearchFiltersImpl> CREATOR
      = new Parcelable.Creator<SearchFiltersImpl>() {

        @Override
        public SearchFiltersImpl createFromParcel(Parcel in) {
          // The two nested objects are read with the class loader of SearchFilters so their
          // Parcelable creators can be found, then cast to UserInfo and Address2. The order must
          // match writeToParcel.
          return new SearchFiltersImpl(
              (UserInfo) in.readParcelable(SearchFilters.class.getClassLoader()),
              (Address2) in.readParcelable(SearchFilters.class.getClassLoader()),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public SearchFiltersImpl[] newArray(int size) {
          return new SearchFiltersImpl[size];
        }

      };

  SearchFiltersImpl(UserInfo userInfo, Address2 location, String locale, String countryCode) {
    super(userInfo, location, locale, countryCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getUserInfo(), flags);
    dest.writeParcelable(getLocation(), flags);
    dest.writeString(getLocale());
    dest.writeString(getCountryCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
