/*
 * Carries a Driver through an Android Parcel: the name, an optional phone number, the list of
 * languages and the average rating. They are written and read in that order.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableDriver extends $AutoValue_Driver {
	@SuppressWarnings("WeakerAccess")
	public static final Parcelable.Creator<ParcelableDriver> CREATOR =
			new Parcelable.Creator<ParcelableDriver>() {
				@Override
				public ParcelableDriver createFromParcel(Parcel source) {
					return new ParcelableDriver(
							source.readString(),
							source.readInt() == 0 ? source.readString() : null,
							source.readArrayList(Driver.class.getClassLoader()),
							source.readDouble()
					);
				}

				@Override
				public ParcelableDriver[] newArray(int size) {
					return new ParcelableDriver[size];
				}
			};

	ParcelableDriver(String name, String phoneNumber, List<String> langs, double avgRating) {
		super(name, phoneNumber, langs, avgRating);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getName());
		if ( getPhoneNumber() == null ) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getPhoneNumber());
		}
		//noinspection unchecked
		dest.writeList(getLangs());
		dest.writeDouble(getAvgRating());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
