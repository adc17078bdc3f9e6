/*
 * Converts the transactions payload between JSON and objects for Gson, using the names "status",
 * "transactions", "code" and "message". write always emits all four names, with an explicit null
 * for any missing object field. read collects whichever names appear and builds a
 * ResponseDataPaymentsImpl. Each list element is handled by the adapter Gson supplies for
 * Transaction, and error codes by Gson's adapter for ErrorCode. Field adapters are fetched lazily
 * and cached in volatile fields shared by both directions.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("unused")
abstract class AbstractResponseDataPayments extends ResponseDataPaymentsValue {
	AbstractResponseDataPayments(boolean status, List<Transaction> transactions, ErrorCode code, String message) {
		super(status, transactions, code, message);
	}

	static final class GsonTypeAdapter extends TypeAdapter<TransactionsResponse> {
		private final Gson gson;
		private volatile TypeAdapter<Boolean> booleanAdapter;
		/**
		 * Holds the adapter for the parameterized List<Transaction> type. A plain List.class
		 * lookup would not tell Gson the element type.
		 */
		private volatile TypeAdapter<List<Transaction>> listpaymentAdapter;
		private volatile TypeAdapter<ErrorCode> responseCodeAdapter;
		private volatile TypeAdapter<String> stringAdapter;

		GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter out, TransactionsResponse value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}

			out.beginObject();
			out.name("status");
			TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
			if (booleanAdapter == null) {
				booleanAdapter = gson.getAdapter(Boolean.class);
				this.booleanAdapter = booleanAdapter;
			}
			// status is primitive and is always written; the other three fields take the
			// null-checking branches below.
			booleanAdapter.write(out, value.getStatus());

			out.name("transactions");
			if (value.getTransactions() == null) {
				out.nullValue();
			} else {
				TypeAdapter<List<Transaction>> listpaymentAdapter = this.listpaymentAdapter;
				if (listpaymentAdapter == null) {
					// TypeToken.getParameterized builds the List<Transaction> type at run time.
					// The cast is unchecked because getAdapter returns a wildcard-typed adapter.
					listpaymentAdapter = (TypeAdapter<List<Transaction>>) gson.getAdapter(TypeToken.getParameterized(List.class, Transaction.class));
					this.listpaymentAdapter = listpaymentAdapter;
				}
				listpaymentAdapter.write(out, value.getTransactions());
			}

			out.name("code");
			if (value.getCode() == null) {
				out.nullValue();
			} else {
				TypeAdapter<ErrorCode> responseCodeAdapter = this.responseCodeAdapter;
				if (responseCodeAdapter == null) {
					responseCodeAdapter = gson.getAdapter(ErrorCode.class);
					this.responseCodeAdapter = responseCodeAdapter;
				}
				responseCodeAdapter.write(out, value.getCode());
			}

			out.name("message");
			if (value.getMessage() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(out, value.getMessage());
			}

			out.endObject();
		}

		@Override
		public String toString() {
			return "TypeAdapter(" + "ResponseDataPayments" + ")";
		}

		@Override
		public TransactionsResponse read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}

			in.beginObject();

			boolean status = false;
			List<Transaction> transactions = null;
			ErrorCode code = null;
			String message = null;

			while (in.hasNext()) {
				String name = in.nextName();
				// A JSON null leaves the matching local at its default. For example, {"status":
				// null, "code": null} gives status false and code null, the same as if both names
				// were absent.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}

				switch (name) {
					case "status": {
						TypeAdapter<Boolean> adapter = this.booleanAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(Boolean.class);
							this.booleanAdapter = adapter;
						}
						status = adapter.read(in);
						continue;
					}

					case "transactions": {
						TypeAdapter<List<Transaction>> adapter = this.listpaymentAdapter;
						if (adapter == null) {
							// This uses the same cached field as write, so whichever direction
							// runs first fills it for the other.
							adapter = (TypeAdapter<List<Transaction>>) gson.getAdapter(TypeToken.getParameterized(List.class, Transaction.class));
							this.listpaymentAdapter = adapter;
						}
						transactions = adapter.read(in);
						continue;
					}

					case "code": {
						TypeAdapter<ErrorCode> adapter = this.responseCodeAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(ErrorCode.class);
							this.responseCodeAdapter = adapter;
						}
						code = adapter.read(in);
						continue;
					}

					case "message": {
						TypeAdapter<String> adapter = this.stringAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(String.class);
							this.stringAdapter = adapter;
						}
						message = adapter.read(in);
						continue;
					}

					// Unrecognised names are skipped together with their whole value.
					default: {
						in.skipValue();
					}
				}
			}
			in.endObject();

			// All three object fields may be null here, because ResponseDataPaymentsValue does not
			// check them.
			return new ResponseDataPaymentsImpl(
					status,
					transactions,
					code,
					message
			);
		}
	}
}
