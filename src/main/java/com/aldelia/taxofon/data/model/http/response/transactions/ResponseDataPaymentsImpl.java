/*
 * Parcels a transactions payload. It writes the status as an int, the transaction list with
 * writeList, and then the error code and message. Each of those two is written as a presence flag
 * followed by the value only when present.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.ErrorCode;

import java.util.List;

final class ResponseDataPaymentsImpl extends AbstractResponseDataPayments {

	public static final Creator<ResponseDataPaymentsImpl> CREATOR = new Creator<ResponseDataPaymentsImpl>() {
		@Override
		public ResponseDataPaymentsImpl createFromParcel(Parcel in) {
			return new ResponseDataPaymentsImpl(
					in.readInt() == 1,
					in.readArrayList(TransactionsResponse.class.getClassLoader()),
					in.readInt() == 0 ? Enum.valueOf(ErrorCode.class, in.readString()) : null,
					in.readInt() == 0 ? in.readString() : null
			);


		}

		@Override
		public ResponseDataPaymentsImpl[] newArray(int size) {
			return new ResponseDataPaymentsImpl[size];
		}
	};

	ResponseDataPaymentsImpl(boolean status, List<Transaction> transactions, ErrorCode code, String message) {
		super(status, transactions, code, message);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getStatus() ? 1 : 0);
		// The list is written before the code and message, matching the order readArrayList is
		// called in CREATOR.
		dest.writeList(getTransactions());

		if (getCode() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getCode().name());
		}

		if (getMessage() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getMessage());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
