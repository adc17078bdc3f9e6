/*
 * Parcel form of a taxi search result. writeToParcel flattens the id, six nested Parcelable parts
 * and two lists, and CREATOR rebuilds them by position. The constructor argument order, the write
 * order and the read order must all stay identical, because a Parcel carries no field names.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableTaxi extends $AutoValue_Taxi {
    public static final Parcelable.Creator<ParcelableTaxi> CREATOR = new Parcelable.Creator<ParcelableTaxi>() {
        @Override
        public ParcelableTaxi createFromParcel(Parcel in) {
            // Each nested object and list is read with Taxi's class loader so that the concrete
            // Parcelable classes can be found. readArrayList returns an untyped ArrayList, which
            // is passed straight into the List<PaymentOption> and List<Tariff> parameters.
            return new ParcelableTaxi(
                    in.readInt(),
                    in.readParcelable(Taxi.class.getClassLoader()),
                    in.readParcelable(Taxi.class.getClassLoader()),
                    in.readParcelable(Taxi.class.getClassLoader()),
                    in.readParcelable(Taxi.class.getClassLoader()),
                    in.readParcelable(Taxi.class.getClassLoader()),
                    in.readParcelable(Taxi.class.getClassLoader()),
                    in.readArrayList(Taxi.class.getClassLoader()),
                    in.readArrayList(Taxi.class.getClassLoader()));
        }

        @Override
        public ParcelableTaxi[] newArray(int size) {
            return new ParcelableTaxi[size];
        }
    };

    ParcelableTaxi(int id, Company company, Association association, Driver driver, Car car,
                   Distance position, Price price, List<PaymentOption> payments, List<Tariff> tariffs) {
        super(id, company, association, driver, car, position, price, payments, tariffs);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeParcelable(getCompany(), flags);
        dest.writeParcelable(getAssociation(), flags);
        dest.writeParcelable(getDriver(), flags);
        dest.writeParcelable(getCar(), flags);
        dest.writeParcelable(getPosition(), flags);
        dest.writeParcelable(getPrice(), flags);
        // writeList stores each element together with its own type, and that is what lets
        // readArrayList above restore the payment options and tariffs.
        dest.writeList(getPayments());
        dest.writeList(getTariffs());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
