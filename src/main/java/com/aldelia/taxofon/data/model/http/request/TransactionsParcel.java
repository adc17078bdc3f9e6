/*
 * Extends $AutoValue_Transactions with Parcelable support. It writes user info as a nested
 * Parcelable and then the long id, and rebuilds an instance by reading a parcel in that same
 * order.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionsParcel extends $AutoValue_Transactions {

    TransactionsParcel(UserInfo userInfo, long id) {
        super(userInfo, id);
    }

    public static final Parcelable.Creator<TransactionsParcel> CREATOR = new Parcelable.Creator<TransactionsParcel>() {

        @Override
        public TransactionsParcel createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel; the class loader of Transactions resolves the
            // stored user info class.
            return new TransactionsParcel(
                    in.readParcelable(Transactions.class.getClassLoader()),
                    in.readLong()
            );
        }

        @Override
        public TransactionsParcel[] newArray(int size) {
            return new TransactionsParcel[size];
        }
    };

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getUserInfo(), flags);
        dest.writeLong(this.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
