/*
 * Parcelable form of PaymentMethod. writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in the same order, so both must change together. Booleans travel as the ints 1
 * and 0. The nullable title and logo each have a marker int in front: 1 means null with no string
 * following, and 0 means the string follows.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePaymentMethod extends $AutoValue_PaymentMethod {

    public static final Parcelable.Creator<ParcelablePaymentMethod> CREATOR = new Parcelable.Creator<ParcelablePaymentMethod>() {
        @Override
        public ParcelablePaymentMethod createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which keeps these reads in step with the
            // write order; for a null title, marker 1 is read and no string is consumed.
            return new ParcelablePaymentMethod(in.readInt(), in.readString(), in.readInt() == 1, in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null,
                    (PaymentData) in.readParcelable(PaymentMethod.class.getClassLoader()));
        }

        @Override
        public ParcelablePaymentMethod[] newArray(int size) {
            return new ParcelablePaymentMethod[size];
        }
    };

    ParcelablePaymentMethod(int id, String type, boolean deletable, boolean expired, String title, String logo, PaymentData data) {
        super(id, type, deletable, expired, title, logo, data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        // type has no marker because Parcel.writeString can store null by itself.
        dest.writeString(getType());
        dest.writeInt(isDeletable() ? 1 : 0);
        dest.writeInt(getExpired() ? 1 : 0);
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        if (getLogo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLogo());
        }
        // The nested PaymentData is written as a Parcelable and read back with PaymentMethod's
        // class loader.
        dest.writeParcelable(getData(), flags);
    }
}
