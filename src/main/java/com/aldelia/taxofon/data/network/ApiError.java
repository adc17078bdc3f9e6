/*
 * Models an error reply from the backend as a Throwable that Gson fills from the JSON keys status,
 * code and message. It can be posted on the error bus or passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must stay in step: a byte for status, an int for the
 * error code, then the message string, read back in that same order.
 */
package com.aldelia.taxofon.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

public class ApiError extends Throwable implements Parcelable {


    /**
     * Gson can build the object through this constructor; the fields keep their defaults (false,
     * null, null) until the JSON fills them.
     */
    public ApiError() {
    }


    @SerializedName("status")
    public boolean status;
    @SerializedName("code")
    public ErrorCode errorCode;
    @SerializedName("message")
    public String errorMessage;

    public ApiError(boolean status, ErrorCode errorCode, String errorMessage) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }


    @Override
    public String toString() {
        return "TaxofonError{" +
                "status=" + status +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        // The code travels as its enum ordinal, with -1 for null, so reordering or inserting
        // ErrorCode constants changes which constant an existing ordinal such as 2 decodes to.
        dest.writeInt(this.errorCode == null ? -1 : this.errorCode.ordinal());
        dest.writeString(this.errorMessage);
    }

    protected ApiError(Parcel in) {
        this.status = in.readByte() != 0;
        int tmpErrorCode = in.readInt();
        this.errorCode = tmpErrorCode == -1 ? null : ErrorCode.values()[tmpErrorCode];
        this.errorMessage = in.readString();
    }

    public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel source) {
            return new ApiError(source);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };
}
