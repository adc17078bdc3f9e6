/*
 * Stores the status and a required payload for the payments action response. It gives value
 * semantics: equals, hashCode and toString are all based on those two fields.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
abstract class ActionResponsePaymentsValue extends ActionResponsePayments {

	private final boolean status;
	private final TransactionsResponse data;

	ActionResponsePaymentsValue(boolean status, TransactionsResponse data){
		this.status = status;
		// data is required; a null payload, including one from a JSON object without "data", fails
		// here.
		if (data == null) {
			throw new NullPointerException("Null responseDataPayments");
		}
		this.data = data;
	}

	@SerializedName("data") @Override
	public TransactionsResponse getData() {
		return data;
	}

	@SerializedName("status") @Override
	public boolean getStatus() {
		return status;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ActionResponsePayments) {
			ActionResponsePayments that = (ActionResponsePayments) o;
			return (this.status == that.getStatus())
					&& (this.data.equals(that.getData()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// 1231 and 1237 match Boolean.hashCode. Starting from h = 1000003, status true gives
		// 1001100 and false gives 1001110 before data's hash is mixed in.
		h ^= status ? 1231 : 1237;
		h *= 1000003;
		h ^= data.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "ActionResponsePayments{"
				+ "status=" + status + ", "
				+ "responseDataPayments=" + data
				+ "}";
	}


}
