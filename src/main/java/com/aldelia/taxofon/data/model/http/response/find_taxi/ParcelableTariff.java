/*
 * Parcel form of a tariff: writeToParcel emits title, amount, unit and the main flag, and CREATOR
 * reads them back in that same order to rebuild the object.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableTariff extends $AutoValue_Tariff {
    public static final Parcelable.Creator<ParcelableTariff> CREATOR = new Parcelable.Creator<ParcelableTariff>() {
        @Override
        public ParcelableTariff createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel field by field, because a Parcel carries no field
            // names; the main flag comes back true only when the stored int is 1.
            return new ParcelableTariff(in.readString(), in.readFloat(), in.readString(), in.readInt() == 1);
        }

        @Override
        public ParcelableTariff[] newArray(int size) {
            return new ParcelableTariff[size];
        }
    };

    ParcelableTariff(String price, float price_value, String price_unit, boolean main_tariff) {
        super(price, price_value, price_unit, main_tariff);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeFloat(getAmount());
        dest.writeString(getUnit());
        // The flag is stored as int 1 or 0, which createFromParcel compares against 1.
        dest.writeInt(getMain() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
