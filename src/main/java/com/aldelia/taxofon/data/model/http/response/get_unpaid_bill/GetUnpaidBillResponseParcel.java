/*
 * Writes and restores an unpaid-bill response through an Android Parcel so it can pass between
 * components. writeToParcel and CREATOR must handle the values in the same order: status as an int
 * first, then the data object.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcel;

@SuppressWarnings("WeakerAccess")
final class GetUnpaidBillResponseParcel extends $AutoValue_ActionResponseGetUnpaidBill {
    public static final Creator<GetUnpaidBillResponseParcel> CREATOR = new Creator<GetUnpaidBillResponseParcel>() {
        @Override
        public GetUnpaidBillResponseParcel createFromParcel(Parcel in) {
            // status travels as 1 or 0, so any other stored int reads back as false. The data
            // object is rebuilt with this package's class loader.
            return new GetUnpaidBillResponseParcel(
                    in.readInt() == 1,
                    in.readParcelable(GetUnpaidBillResponse.class.getClassLoader())
            );
        }

        @Override
        public GetUnpaidBillResponseParcel[] newArray(int size) {
            return new GetUnpaidBillResponseParcel[size];
        }
    };

    GetUnpaidBillResponseParcel(boolean status, UnpaidBillData data) {
        super(status, data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getStatus() ? 1 : 0);
        dest.writeParcelable(getData(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
