/*
 * Converts the payments action response between JSON and objects for Gson. write emits an object
 * with "status" and "data", and read parses such an object into an ActionResponsePaymentsImpl. The
 * nested data value is handled by whatever adapter Gson supplies for TransactionsResponse, so its
 * inner layout is decided there. Field adapters are looked up on first use and cached in volatile
 * fields that read and write share.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
abstract class AbstractActionResponsePayments extends ActionResponsePaymentsValue {
	AbstractActionResponsePayments(boolean status, TransactionsResponse data) {
		super(status, data);
	}

	static final class GsonTypeAdapter extends TypeAdapter<ActionResponsePayments> {
		private final Gson gson;
		/**
		 * Volatile so that an adapter cached by one thread is visible to others. Two threads
		 * racing on first use may each look one up, and whichever is stored last is kept.
		 */
		private volatile TypeAdapter<Boolean> booleanAdapter;
		private volatile TypeAdapter<TransactionsResponse> responseDataPaymentsAdapter;

		GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter out, ActionResponsePayments value) throws IOException {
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

			// status is a primitive, so it is always written, as true or false.
			booleanAdapter.write(out, value.getStatus());

			out.name("data");
			if (value.getData() == null) {
				out.nullValue();
			} else {
				TypeAdapter<TransactionsResponse> responseDataPaymentsAdapter = this.responseDataPaymentsAdapter;
				if (responseDataPaymentsAdapter == null) {
					responseDataPaymentsAdapter = gson.getAdapter(TransactionsResponse.class);
					this.responseDataPaymentsAdapter = responseDataPaymentsAdapter;
				}
				responseDataPaymentsAdapter.write(out, value.getData());
			}

			out.endObject();
		}

		@Override
		public String toString() {
			return "TypeAdapter(" + "ActionResponsePayments" + ")";
		}

		@Override
		public ActionResponsePayments read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}

			in.beginObject();

			boolean status = false;
			TransactionsResponse responseDataPayments = null;



			while (in.hasNext()) {
				String name = in.nextName();
				// A JSON null for any field is consumed and skipped, leaving the local default;
				// {"status": null} yields status false.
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

					case "data": {
						TypeAdapter<TransactionsResponse> adapter = this.responseDataPaymentsAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(TransactionsResponse.class);
							this.responseDataPaymentsAdapter = adapter;
						}
						responseDataPayments = adapter.read(in);
						continue;
					}

					// Unknown names have their whole value skipped, nested objects included, so
					// extra fields do not break parsing.
					default: {
						in.skipValue();
					}
				}
			}
			in.endObject();
			// If "data" was absent or null, responseDataPayments is still null here, and
			// ActionResponsePaymentsValue's constructor throws NullPointerException.
			return new ActionResponsePaymentsImpl(

					status,responseDataPayments
			);
		}
	}
}
