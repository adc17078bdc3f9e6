/*
 * Concrete cancel-order response that can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: status, error, code, message.
 */
package com.aldelia.taxofon.data.model.http.response.cancel_order;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;

final class CancelOrderResponseValue extends $AutoValue_ResponseDataCancelOrder {
    CancelOrderResponseValue(boolean status, ApiError error, ErrorCode code, String message) {
        super(status, error, code, message);
    }

    public static final Parcelable.Creator<CancelOrderResponseValue> CREATOR
            = new Parcelable.Creator<CancelOrderResponseValue>() {
        @Override
        public CancelOrderResponseValue createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads match the write order; code and
            // message each start with a marker int, 0 meaning a string follows and 1 meaning null.
            return new CancelOrderResponseValue(
                    ((in.readInt()) == 1),
                    in.readParcelable(ResponseDataCancelOrder.class.getClassLoader()),
                    ((in.readInt()) == 0 ? (ErrorCode.valueOf(in.readString())) : null),
                    ((in.readInt()) == 0 ? (in.readString()) : null));
        }

        @Override
        public CancelOrderResponseValue[] newArray(int size) {
            return new CancelOrderResponseValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt((status() ? 1 : 0));
        // writeParcelable records null itself, so unlike code and message the error needs no
        // separate marker int.
        dest.writeParcelable(error(), flags);
        if (code() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The error code is written as its constant name; reading calls ErrorCode.valueOf,
            // which throws if the name is no longer a constant.
            dest.writeString(code().name());
        }
        if (message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
