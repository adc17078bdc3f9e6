/*
 * Concrete Transaction that can cross an Android Parcel. writeToParcel flattens the seven values
 * in a fixed order, and CREATOR reads them back in exactly that order into a new instance. A
 * change to either side must be mirrored on the other, or every later value is read from the wrong
 * position.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.payment_method.Trademark;

import java.util.Date;

final class TransactionParcel extends AbstractTransaction {
    public static final Parcelable.Creator<TransactionParcel> CREATOR = new Parcelable.Creator<TransactionParcel>() {
        public TransactionParcel createFromParcel(Parcel in) {
            // Reads are positional and follow writeToParcel. The type is rebuilt from its enum
            // name, which throws IllegalArgumentException for a name TransactionType does not
            // have. A nonzero trailing flag yields a null pickup address.
            return new TransactionParcel(in.readInt(), in.readDouble(),
                    in.readString(), (Date) in.readSerializable(), Enum.valueOf(TransactionType.class, in.readString()),
                    (Trademark) in.readParcelable(Transaction.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null);
        }

        public TransactionParcel[] newArray(int size) {
            return new TransactionParcel[size];
        }
    };

    TransactionParcel(int offerId, double sum, String currency, Date dateTime,
                TransactionType type, Trademark trademark, String pickupAddress) {
        super(offerId, sum, currency, dateTime, type, trademark, pickupAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getOfferId());
        parcel.writeDouble(getSum());
        parcel.writeString(getCurrency());
        parcel.writeSerializable(getDateTime());
        // The type is stored by name rather than ordinal, so reordering the enum constants does
        // not change decoding. A null type fails here when name() is called.
        parcel.writeString(getType().name());
        parcel.writeParcelable(getTrademark(), i);

        // 1 marks a missing pickup address, 0 is followed by the value
        if(getPickupAddress() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getPickupAddress());
        }
    }
}
