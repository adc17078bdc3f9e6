/*
 * Parcelable form of MerchantPaymentRequestData with an hmac, an optional token, a UserInfo and a
 * provider, written and read back in that order. An int flag goes in front of the token so that a
 * null token survives the round trip.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableMerchantPaymentRequestData extends $AutoValue_MyMerchantPaymentRequestData {

  public static final Parcelable.Creator<ParcelableMerchantPaymentRequestData> CREATOR
      = new Parcelable.Creator<ParcelableMerchantPaymentRequestData>() {

        @Override
        public ParcelableMerchantPaymentRequestData createFromParcel(Parcel in) {
          return new ParcelableMerchantPaymentRequestData(
              in.readString(),
              (in.readInt() == 0 ? in.readString() : null),
              (UserInfo) in.readParcelable(MerchantPaymentRequestData.class.getClassLoader()),
              in.readString()
          );
        }

        @Override
        public ParcelableMerchantPaymentRequestData[] newArray(int size) {
          return new ParcelableMerchantPaymentRequestData[size];
        }

      };

  ParcelableMerchantPaymentRequestData(String hmac, String token, UserInfo userInfo, String provider) {
    super(hmac, token, userInfo, provider);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getHmac());

    // 1 marks a missing token, 0 a token that follows
    if (getToken() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getToken());
    }

    // With a null token only the flag was written, which keeps the UserInfo at the position
    // createFromParcel expects.
    dest.writeParcelable(getUserInfo(), flags);
    dest.writeString(getProvider());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
