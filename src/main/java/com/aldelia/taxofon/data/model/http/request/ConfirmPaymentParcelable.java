/*
 * Carries the confirm-payment request through Android Parcels: writeToParcel writes the user info,
 * the offer id and the payment method id in that order, and CREATOR reads a parcelable and then
 * two ints to rebuild it through the package-private constructor.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ConfirmPaymentParcelable extends $AutoValue_ConfirmPayment {

    public static final Parcelable.Creator<ConfirmPaymentParcelable> CREATOR = new Parcelable.Creator<ConfirmPaymentParcelable>() {
        @Override
        public ConfirmPaymentParcelable createFromParcel(Parcel source) {
            return new ConfirmPaymentParcelable(source.<UserInfo>readParcelable(ConfirmPayment.class.getClassLoader()),
                    source.readInt(),
                    source.readInt());
        }

        @Override
        public ConfirmPaymentParcelable[] newArray(int size) {
            return new ConfirmPaymentParcelable[size];
        }
    };

    ConfirmPaymentParcelable(UserInfo userInfo, int offerId, int paymentMethodId) {
        super(userInfo, offerId, paymentMethodId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getUserInfo(), flags);
        dest.writeInt(getOfferId());
        // Read back by the second readInt in createFromParcel; a new field must be appended at the
        // same position on both sides.
        dest.writeInt(getPaymentMethodId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
