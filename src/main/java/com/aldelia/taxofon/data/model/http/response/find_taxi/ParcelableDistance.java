/*
 * Carries a Distance through an Android Parcel as latitude, longitude, time and range.
 * writeToParcel writes them and CREATOR reads them back in the same order.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableDistance extends $AutoValue_Distance {
	@SuppressWarnings("WeakerAccess")
	public static final Parcelable.Creator<ParcelableDistance> CREATOR =
			new Parcelable.Creator<ParcelableDistance>() {
				@Override
				public ParcelableDistance createFromParcel(Parcel source) {
					// The sequence is double, double, int, double. Any change to writeToParcel
					// must be repeated here, or every later value is misread.
					return new ParcelableDistance(
							source.readDouble(),
							source.readDouble(),
							source.readInt(),
							source.readDouble()
					);
				}

				@Override
				public ParcelableDistance[] newArray(int size) {
					return new ParcelableDistance[size];
				}
			};

	ParcelableDistance(double latitude, double longitude, int time, double range) {
		super(latitude, longitude, time, range);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(getLatitude());
		dest.writeDouble(getLongitude());
		dest.writeInt(getTime());
		dest.writeDouble(getRange());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
