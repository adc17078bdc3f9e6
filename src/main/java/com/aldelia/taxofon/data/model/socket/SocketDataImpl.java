/*
 * Parcelable implementation of SocketData that writes its nineteen fields in declaration order and
 * reads them back in that order through CREATOR. Booleans travel as 1/0 ints, the nested Order and
 * Taxi as parcelables and the path as a generic list. Message, rate message and error code each
 * get an int null marker before their data.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;

import java.util.List;

final class SocketDataImpl extends $AutoValue_Data {

    public static final Parcelable.Creator<SocketDataImpl> CREATOR = new Parcelable.Creator<SocketDataImpl>() {
        @Override public SocketDataImpl createFromParcel(Parcel in) {
            // Arguments are read left to right and must match writeToParcel step for step. For
            // example, the message slot reads a marker and reads the string only when the marker
            // is 0.
            return new SocketDataImpl(
                    in.readInt() == 1,
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readFloat(),
                    in.readDouble(),
                    in.readArrayList(SocketData.class.getClassLoader()),
                    (Order) in.readParcelable(SocketData.class.getClassLoader()),
                    (Taxi) in.readParcelable(SocketData.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? Enum.valueOf(ErrorCode.class, in.readString()) : null
            );
        }

        @Override public SocketDataImpl[] newArray(int size) {
            return new SocketDataImpl[size];
        }
    };

    SocketDataImpl(
            boolean status,
            double latitude,
            double longitude,
            double rangeToClient,
            int timeToClient,
            int rangeLimit,
            boolean allowToCancelOrder,
            float bearing,
            double fixedPrice,
            List<Address2> path,
            Order order,
            Taxi driver,
            int orderId,
            int offerId,
            int taxiId,
            String message,
            boolean rate,
            String rateMessage,
            ErrorCode code
    ) {
        super(
                status,
                latitude,
                longitude,
                rangeToClient,
                timeToClient,
                rangeLimit,
                allowToCancelOrder,
                bearing,
                fixedPrice,
                path,
                order,
                driver,
                orderId,
                offerId,
                taxiId,
                message,
                rate,
                rateMessage,
                code
        );
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // On reading, any int other than 1 gives false, so only 1 means true.
        dest.writeInt(getStatus() ? 1 : 0);
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
        dest.writeDouble(getRangeToClient());
        dest.writeInt(getTimeToClient());
        dest.writeInt(getRangeLimit());
        dest.writeInt(getAllowToCancelOrder() ? 1 : 0);
        dest.writeFloat(getBearing());
        dest.writeDouble(getFixedPrice());
        // Path entries are Address2 parcelables inside a generic list, restored with SocketData's
        // class loader.
        dest.writeList(getPath());
        // Order and Taxi each write their class name and then their own fields through their own
        // writeToParcel.
        dest.writeParcelable(getOrder(), flags);
        dest.writeParcelable(getDriver(), flags);
        dest.writeInt(getOrderId());
        dest.writeInt(getOfferId());
        dest.writeInt(getTaxiId());
        // Null markers are the reverse of the boolean encoding: 1 means null with nothing after
        // it, and 0 means a string follows. A message "hi" writes 0 then "hi"; a null message
        // writes just 1.
        if (getMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMessage());
        }
        dest.writeInt(getRate() ? 1 : 0);
        if (getRateMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRateMessage());
        }
        // The code is stored by enum name and restored with Enum.valueOf, which throws
        // IllegalArgumentException if that name is not an ErrorCode constant.
        if (getCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCode().name());
        }
    }

    @Override public int describeContents() {
        return 0;
    }
}
