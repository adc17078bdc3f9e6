/*
 * Carries a PaymentOption through an Android Parcel as two strings, logo then title. CREATOR reads
 * them in the same order that writeToParcel writes them.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePaymentOption extends $AutoValue_PaymentOption {
	@SuppressWarnings("WeakerAccess")
	public static final Parcelable.Creator<ParcelablePaymentOption> CREATOR =
			new Parcelable.Creator<ParcelablePaymentOption>() {
				@Override
				public ParcelablePaymentOption createFromParcel(Parcel source) {
					// Java evaluates arguments left to right, so the first readString fills logo
					// and the second fills title, matching writeToParcel.
					return new ParcelablePaymentOption(source.readString(), source.readString());
				}

				@Override
				public ParcelablePaymentOption[] newArray(int size) {
					return new ParcelablePaymentOption[size];
				}
			};

	ParcelablePaymentOption(String logo, String title) {
		super(logo, title);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getLogo());
		dest.writeString(getTitle());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
