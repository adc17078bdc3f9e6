/*
 * Parcelable implementation of Order that flattens all nine fields into a Parcel and rebuilds them
 * in the same sequence. The nested addresses and the confirmed payment go through
 * writeParcelable/readParcelable with Order's class loader. The payment list goes through
 * writeList/readArrayList, and the state travels as its constant name.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;

import java.util.List;

final class OrderImpl extends $AutoValue_Order {

    public static final Parcelable.Creator<OrderImpl> CREATOR = new Parcelable.Creator<OrderImpl>() {
        @Override
        public OrderImpl createFromParcel(Parcel in) {
            // Each read must mirror writeToParcel: two parcelables, two ints, the state name, two
            // ints, one parcelable, then one list. Moving a step on either side shifts every later
            // field.
            return new OrderImpl(
                    (Address2) in.readParcelable(Order.class.getClassLoader()),
                    (Address2) in.readParcelable(Order.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    Enum.valueOf(OrderState.class, in.readString()),
                    in.readInt(),
                    in.readInt(),
                    (PaymentMethod) in.readParcelable(Order.class.getClassLoader()),
                    in.readArrayList(Order.class.getClassLoader())
            );
        }

        @Override
        public OrderImpl[] newArray(int size) {
            return new OrderImpl[size];
        }
    };

    OrderImpl(
            Address2 pickupPosition,
            Address2 destinationPosition,
            int distance,
            int offerId,
            OrderState state,
            int time,
            int timeout,
            PaymentMethod confirmedPayment,
            List<PaymentMethod> paymentMethods
    ) {
        super(
                pickupPosition,
                destinationPosition,
                distance,
                offerId,
                state,
                time,
                timeout,
                confirmedPayment,
                paymentMethods
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its fields, which is why
        // readParcelable needs a class loader to rebuild it.
        dest.writeParcelable(getPickupPosition(), flags);
        dest.writeParcelable(getDestinationPosition(), flags);
        dest.writeInt(getDistance());
        dest.writeInt(getOfferId());
        // The state is stored by name, so it must not be null here. On reading, Enum.valueOf
        // throws IllegalArgumentException if the name matches no OrderState constant.
        dest.writeString(getState().name());
        dest.writeInt(getTime());
        dest.writeInt(getTimeout());
        dest.writeParcelable(getConfirmedPayment(), flags);
        // Each list element is written with Parcel's generic value encoding and comes back inside
        // an ArrayList.
        dest.writeList(getPaymentMethods());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
