/*
 * Parcels a PaymentFailed whose only value, the code, may be null.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcel;

@SuppressWarnings("WeakerAccess")
final class PaymentFailedParcel extends $AutoValue_PaymentFailed {
    public static final Creator<PaymentFailedParcel> CREATOR = new Creator<PaymentFailedParcel>() {
        @Override
        public PaymentFailedParcel createFromParcel(Parcel in) {
            // The presence int is read before the string, mirroring writeToParcel.
            return new PaymentFailedParcel(
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public PaymentFailedParcel[] newArray(int size) {
            return new PaymentFailedParcel[size];
        }
    };

    PaymentFailedParcel(String code) {
        super(code);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading int marks presence. A 0 followed by the string reads back as that string,
        // while a lone 1 with no string after it yields a null code.
        if (getCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCode());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
