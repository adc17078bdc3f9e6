/*
 * Holds the four fields of a transactions payload without null checks, since any of the list, code
 * or message may be absent. It provides null-aware value equality, a hash code and a string form.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
abstract class ResponseDataPaymentsValue extends TransactionsResponse {

	private final boolean status;
	private final List<Transaction> transactions;
	private final ErrorCode code;
	private final String message;

	ResponseDataPaymentsValue(boolean status,
	                          List<Transaction> transactions,
	                          ErrorCode code,
	                          String message) {
		this.status = status;
		this.transactions = transactions;
		this.code = code;
		this.message = message;
	}

	@SerializedName("code") @Override
	public ErrorCode getCode() {
		return code;
	}

	@SerializedName("message") @Override
	public String getMessage() {
		return message;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof TransactionsResponse) {
			TransactionsResponse that = (TransactionsResponse) o;
			// Two payloads are equal when their statuses match and each nullable field is equal.
			// Fields are equal when both are null or equals holds, so two payloads with all null
			// fields and the same status are equal.
			return (this.status == that.getStatus())
					&& (this.transactions == null ? that.getTransactions() == null : this.transactions.equals(that.getTransactions()))
					&& (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
					&& (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()));
		}
		return false;
	}

	@SerializedName("transactions") @Override
	public List<Transaction> getTransactions() {
		return transactions;
	}

	@SerializedName("status") @Override
	public boolean getStatus() {
		return status;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// Each step multiplies by 1000003 and XORs in one field, with 0 standing in for a null
		// field. This keeps the result consistent with equals: payloads that equals accepts always
		// hash alike.
		h ^= status ? 1231 : 1237;
		h *= 1000003;
		h ^= (transactions == null) ? 0 : transactions.hashCode();
		h *= 1000003;
		h ^= (code == null) ? 0 : code.hashCode();
		h *= 1000003;
		h ^= (message == null) ? 0 : message.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "ResponseDataPayments{"
				+ "status=" + status + ", "
				+ "payments=" + transactions + ", "
				+ "errorCode=" + code + ", "
				+ "errorMessage=" + message
				+ "}";
	}



}
