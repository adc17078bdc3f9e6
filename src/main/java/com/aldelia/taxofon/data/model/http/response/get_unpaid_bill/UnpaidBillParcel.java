/*
 * Parcels an UnpaidBill so it can pass between Android components. writeToParcel stores the id,
 * the bank-transfer flag as 1 or 0, six nested parcelables and finally the payment-method list.
 * CREATOR reads the nine values back in that same order.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.trips.Taxi;
import com.aldelia.taxofon.data.model.http.response.trips.Times;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;

import java.util.List;

@SuppressWarnings("WeakerAccess")
final class UnpaidBillParcel extends $AutoValue_UnpaidBill {
    public static final Creator<UnpaidBillParcel> CREATOR = new Creator<UnpaidBillParcel>() {
        @Override
        public UnpaidBillParcel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so this sequence must mirror writeToParcel
            // exactly: two ints, then times, pickup, destination, taxi, company and bill data,
            // then the list.
            return new UnpaidBillParcel(
                    in.readInt(),
                    in.readInt() == 1,
                    in.readParcelable(UnpaidBill.class.getClassLoader()),
                    in.readParcelable(UnpaidBill.class.getClassLoader()),
                    in.readParcelable(UnpaidBill.class.getClassLoader()),
                    in.readParcelable(UnpaidBill.class.getClassLoader()),
                    in.readParcelable(UnpaidBill.class.getClassLoader()),
                    in.readParcelable(UnpaidBill.class.getClassLoader()),
                    in.readArrayList(UnpaidBill.class.getClassLoader())
            );
        }



        @Override
        public UnpaidBillParcel[] newArray(int size) {
            return new UnpaidBillParcel[size];
        }
    };

    UnpaidBillParcel(int id, boolean bankTransfer, Times times, Address2 pickup, Address2 destination, Taxi taxi, Company company, BillData billData, List<PaymentMethod> paymentMethods) {
        super(id, bankTransfer, times, pickup, destination, taxi, company, billData, paymentMethods);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getBankTransfer() ? 1 : 0);
        dest.writeParcelable(getTimes(), flags);
        dest.writeParcelable(getPickup(), flags);
        dest.writeParcelable(getDestination(), flags);
        dest.writeParcelable(getTaxi(), flags);
        dest.writeParcelable(getCompany(), flags);
        dest.writeParcelable(getBillData(), flags);
        // writeList stores the size and then each element. A null list is written as size -1 and
        // reads back as null.
        dest.writeList(getPaymentMethods());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
