/*
 * Concrete confirm-payment response that adds Android Parcel support on top of the value class,
 * writing and reading the three fields in a fixed order.
 */
package com.aldelia.taxofon.data.model.http.response.confirm_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

final class ResponseDataConfirmPaymentImpl extends $AutoValue_ResponseDataConfirmPayment {
    ResponseDataConfirmPaymentImpl(final boolean status, final ErrorCode errorCode, final String message) {
        super(status, errorCode, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is fixed and must match createFromParcel. It is an int for status, then, for
        // code and for message, a marker int (1 for null, 0 for present) followed by the value.
        // For example, status true, no code and message "ok" write 1, 1, 0, "ok".
        dest.writeInt(this.getStatus() ? 1 : 0);
        if (this.getCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The enum is stored by its constant name, so the reading side must know a constant
            // with exactly that name.
            dest.writeString(this.getCode().name());
        }

        if (this.getMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getMessage());
        }
    }

    public static final Parcelable.Creator<ResponseDataConfirmPaymentImpl> CREATOR = new Parcelable.Creator<ResponseDataConfirmPaymentImpl>() {
        @Override
        public ResponseDataConfirmPaymentImpl createFromParcel(Parcel source) {
            boolean status = source.readInt() == 1;

            ErrorCode errorCode;
            if (source.readInt() == 0) {
                // Enum.valueOf throws IllegalArgumentException if the name matches no constant.
                errorCode = Enum.valueOf(ErrorCode.class, source.readString());
            } else {
                errorCode = null;
            }

            String message = null;
            if (source.readInt() == 0) {
                message = source.readString();
            }

            return new ResponseDataConfirmPaymentImpl(status, errorCode, message);
        }

        @Override
        public ResponseDataConfirmPaymentImpl[] newArray(int size) {
            return new ResponseDataConfirmPaymentImpl[size];
        }
    };
}
