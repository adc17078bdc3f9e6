/*
 * Lets an Order travel as a Parcel. writeToParcel puts the int id first and then five nested
 * parcelables, and CREATOR reads them back in that exact order, so adding or moving a field needs
 * the same change in both places.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.socket.Address2;

@SuppressWarnings("WeakerAccess")
final class OrderParcel extends $AutoValue_Order {
    public static final Creator<OrderParcel> CREATOR = new Creator<OrderParcel>() {
        @Override
        public OrderParcel createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which matches the write order of id,
            // times, pickup, destination, taxi and company.
            return new OrderParcel(
                    in.readInt(),
                    in.readParcelable(Order.class.getClassLoader()),
                    in.readParcelable(Order.class.getClassLoader()),
                    in.readParcelable(Order.class.getClassLoader()),
                    in.readParcelable(Order.class.getClassLoader()),
                    in.readParcelable(Order.class.getClassLoader())
            );
        }

        @Override
        public OrderParcel[] newArray(int size) {
            return new OrderParcel[size];
        }
    };

    OrderParcel(int id, com.aldelia.taxofon.data.model.http.response.trips.Times times, Address2 pickup, Address2 destination, com.aldelia.taxofon.data.model.http.response.trips.Taxi taxi, Company company) {
        super(id, times, pickup, destination, taxi, company);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        // writeParcelable stores the concrete class name before the object, which lets
        // readParcelable rebuild it without knowing its type. A null value is written as a null
        // marker and reads back as null.
        dest.writeParcelable(getTimes(), flags);
        dest.writeParcelable(getPickup(), flags);
        dest.writeParcelable(getDestination(), flags);
        dest.writeParcelable(getTaxi(), flags);
        dest.writeParcelable(getCompany(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
