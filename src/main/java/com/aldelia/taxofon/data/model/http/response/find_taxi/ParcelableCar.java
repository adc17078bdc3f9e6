/*
 * Flattens a Car into an Android Parcel and rebuilds it from one. writeToParcel writes number,
 * type and brand as strings, then seats, luggage and year as ints. CREATOR reads the six values
 * back in exactly that order.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCar extends $AutoValue_Car {
	@SuppressWarnings("WeakerAccess")
	public static final Parcelable.Creator<ParcelableCar> CREATOR =
			new Parcelable.Creator<ParcelableCar>() {
				@Override
				public ParcelableCar createFromParcel(Parcel source) {
					// Reads must mirror writeToParcel field for field. A Parcel has no field tags,
					// so swapping two reads of the same kind would silently put luggage into
					// seats, for example.
					return new ParcelableCar(
							source.readString(),
							source.readString(),
							source.readString(),
							source.readInt(),
							source.readInt(),
							source.readInt()
					);
				}

				@Override
				public ParcelableCar[] newArray(int size) {
					return new ParcelableCar[size];
				}
			};

	ParcelableCar(String number, String type, String brand, int seats, int luggage, int year) {
		super(number, type, brand, seats, luggage, year);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getNumber());
		dest.writeString(getType());
		dest.writeString(getBrand());
		dest.writeInt(getSeats());
		dest.writeInt(getLuggage());
		dest.writeInt(getYear());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
