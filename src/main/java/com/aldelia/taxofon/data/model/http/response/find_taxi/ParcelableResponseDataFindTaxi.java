/*
 * Carries a ResponseDataFindTaxi through an Android Parcel. writeToParcel writes the trip
 * distance, the taxi list, the ApiError, the status, the optional error code and message, the
 * search id and the fixed-price flag. CREATOR reads them back in that order into the constructor.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;

import java.util.List;

final class ParcelableResponseDataFindTaxi extends $AutoValue_ResponseDataFindTaxi {
	public static final Parcelable.Creator<ParcelableResponseDataFindTaxi> CREATOR =
			new Parcelable.Creator<ParcelableResponseDataFindTaxi>() {
				@Override
				public ParcelableResponseDataFindTaxi createFromParcel(Parcel source) {
					return new ParcelableResponseDataFindTaxi(
							source.readDouble(),
							source.readArrayList(ResponseDataFindTaxi.class.getClassLoader()),
							(ApiError) source.readParcelable(ResponseDataFindTaxi.class.getClassLoader()),
							source.readInt() == 1,
							source.readInt() == 0 ? ErrorCode.valueOf(source.readString()) : null,
							source.readInt() == 0 ? source.readString() : null,
							source.readInt(),
							source.readInt() == 1
					);
				}

				@Override
				public ParcelableResponseDataFindTaxi[] newArray(int size) {
					return new ParcelableResponseDataFindTaxi[size];
				}
			};

	ParcelableResponseDataFindTaxi(
			double tripDistance, List<Taxi> taxies, ApiError error, boolean status,
			ErrorCode errorCode, String errorMessage,
			int searchId, boolean fixedPriceAsked
	) {
		super(tripDistance, taxies, error, status, errorCode, errorMessage, searchId, fixedPriceAsked);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(getTripDistance());
		//noinspection unchecked
		dest.writeList(getTaxies());
		dest.writeParcelable(getError(), flags);
		dest.writeInt(getStatus() ? 1 : 0);
		// For both optional values, an int 1 marks null and 0 comes before the value. This is the
		// inverse of the 1-means-true rule used for booleans.
		if ( getCode() == null ) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getCode().name());
		}
		if ( getMessage() == null ) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getMessage());
		}
		dest.writeInt(getSearchId());
		dest.writeInt(getFixedPriceAsked() ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
