/*
 * Makes the payments action response parcelable. The status is written as an int flag and the
 * payload through the Parcelable mechanism. CREATOR reads the same two values back in the same
 * order.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import android.os.Parcel;

final class ActionResponsePaymentsImpl extends AbstractActionResponsePayments {

	public static final Creator<ActionResponsePaymentsImpl> CREATOR = new Creator<ActionResponsePaymentsImpl>() {
		@Override
		public ActionResponsePaymentsImpl createFromParcel(Parcel in) {
			return new ActionResponsePaymentsImpl(

					in.readInt() == 1,

					(TransactionsResponse) in.readParcelable(ActionResponsePayments.class.getClassLoader())

			);


		}

		@Override
		public ActionResponsePaymentsImpl[] newArray(int size) {
			return new ActionResponsePaymentsImpl[size];
		}
	};

	ActionResponsePaymentsImpl(boolean status, TransactionsResponse data) {
		super(status, data);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The write order here must match createFromParcel: the status int (1 for true, 0 for
		// false), then the parcelable payload.
		dest.writeInt(getStatus() ? 1 : 0);
		dest.writeParcelable(getData(), flags);

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
