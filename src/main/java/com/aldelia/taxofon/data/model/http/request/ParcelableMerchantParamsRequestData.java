/*
 * Parcelable form of MerchantParamsRequestData: writeToParcel stores the account id, the api
 * version, the UserInfo and the provider in that order, and CREATOR reads them back in the same
 * order into the constructor.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableMerchantParamsRequestData extends $AutoValue_MyMerchantParamsRequestData {

  public static final Parcelable.Creator<ParcelableMerchantParamsRequestData> CREATOR
      = new Parcelable.Creator<ParcelableMerchantParamsRequestData>() {

        @Override
        public ParcelableMerchantParamsRequestData createFromParcel(Parcel in) {
          // Java evaluates arguments left to right, so these reads consume the parcel in the
          // sequence writeToParcel produced; reordering either side shifts every later value.
          return new ParcelableMerchantParamsRequestData(
              in.readString(),
              in.readString(),
              (UserInfo) in.readParcelable(MerchantParamsRequestData.class.getClassLoader()),
              in.readString()
          );
        }

        @Override
        public ParcelableMerchantParamsRequestData[] newArray(int size) {
          return new ParcelableMerchantParamsRequestData[size];
        }

      };

  ParcelableMerchantParamsRequestData(String accountId, String apiVersion, UserInfo userInfo, String provider) {
    super(accountId, apiVersion, userInfo, provider);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must stay in step with the reads in createFromParcel.
    dest.writeString(getAccountId());
    dest.writeString(getApiVersion());
    dest.writeParcelable(getUserInfo(), flags);
    dest.writeString(getProvider());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
