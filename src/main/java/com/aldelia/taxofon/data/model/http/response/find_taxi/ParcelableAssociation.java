/*
 * Carries an Association across an Android Parcel. writeToParcel writes the name and then the
 * visibility flag, and CREATOR reads them back in the same order to rebuild an equal instance.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableAssociation extends $AutoValue_Association {
	@SuppressWarnings("WeakerAccess")
	public static final Parcelable.Creator<ParcelableAssociation> CREATOR =
			new Parcelable.Creator<ParcelableAssociation>() {
				@Override
				public ParcelableAssociation createFromParcel(Parcel source) {
					return new ParcelableAssociation(
							source.readString(),
							source.readInt() == 1
					);
				}

				@Override
				public ParcelableAssociation[] newArray(int size) {
					return new ParcelableAssociation[size];
				}
			};

	ParcelableAssociation(String name, boolean visible) {
		super(name, visible);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getName());
		// The flag travels as an int, 1 for true and 0 for false. The reader treats only 1 as
		// true.
		dest.writeInt(getVisible() ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
