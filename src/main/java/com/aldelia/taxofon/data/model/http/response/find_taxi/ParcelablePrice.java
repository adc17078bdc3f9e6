/*
 * Carries a Price through an Android Parcel. writeToParcel writes nine values in constructor
 * order, with booleans as ints and the nullable price class behind a presence flag. CREATOR reads
 * them back in the same order.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePrice extends $AutoValue_Price {
	@SuppressWarnings("WeakerAccess")
	public static final Parcelable.Creator<ParcelablePrice> CREATOR =
			new Parcelable.Creator<ParcelablePrice>() {
				@Override
				public ParcelablePrice createFromParcel(Parcel source) {
					// Each boolean comes back true only for an int of 1, matching the 1/0 that
					// writeToParcel writes.
					return new ParcelablePrice(
							source.readInt() == 1,
							source.readDouble(),
							source.readDouble(),
							source.readDouble(),
							source.readString(),
							source.readInt() == 0 ? source.readString() : null,
							source.readDouble(),
							source.readInt() == 1,
							source.readDouble()
					);
				}

				@Override
				public ParcelablePrice[] newArray(int size) {
					return new ParcelablePrice[size];
				}
			};

	ParcelablePrice(
			boolean cardPayment, double startFee, double kmFee, double waitHourFee, String currencyName,
			String priceClass, double total, boolean fixedPriceIsAvailable, double paidArrivalFee
	) {
		super(
				cardPayment, startFee, kmFee, waitHourFee, currencyName, priceClass, total, fixedPriceIsAvailable,
				paidArrivalFee
		);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getCardPayment() ? 1 : 0);
		dest.writeDouble(getStartFee());
		dest.writeDouble(getKmFee());
		dest.writeDouble(getWaitHourFee());
		dest.writeString(getCurrencyName());
		if ( getPriceClass() == null ) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getPriceClass());
		}
		dest.writeDouble(getTotal());
		dest.writeInt(getFixedPriceIsAvailable() ? 1 : 0);
		dest.writeDouble(getPaidArrivalFee());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
