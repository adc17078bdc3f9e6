/*
 * Parcels an UnpaidBillData. The nested bill goes first, then status as 1 or 0, then the error
 * code and the message, each preceded by a presence int so that null survives the round trip.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.ErrorCode;

@SuppressWarnings("WeakerAccess")
final class UnpaidBillDataParcel extends $AutoValue_ResponseDataUnpaidBill {
    public static final Creator<UnpaidBillDataParcel> CREATOR = new Creator<UnpaidBillDataParcel>() {
        @Override
        public UnpaidBillDataParcel createFromParcel(Parcel in) {
            // The reads run in write order because Java evaluates constructor arguments left to
            // right. Reordering either side shifts every later value.
            return new UnpaidBillDataParcel(
                    in.readParcelable(UnpaidBillData.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? ErrorCode.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public UnpaidBillDataParcel[] newArray(int size) {
            return new UnpaidBillDataParcel[size];
        }
    };


    UnpaidBillDataParcel(UnpaidBill unpaidBills, boolean status, ErrorCode code,String message) {
        super(unpaidBills, status,code,message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getUnpaidBills(), flags);
        dest.writeInt(getStatus() ? 1 : 0);
        if (getCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCode().name());
        }
        if (getMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMessage());
        }
    }



    @Override
    public int describeContents() {
        return 0;
    }
}
