/*
 * Converts a single transaction between JSON and objects for Gson. It maps the JSON names
 * offer_id, sum, currency, date_time, type, trademark and pickup_address. write always emits all
 * seven names, writing explicit nulls for absent object fields. read collects values into locals,
 * with defaults for anything absent, and passes them to TransactionParcel. Adapters are resolved
 * through the Gson instance given at construction, on first use. They are then cached in volatile
 * fields, so the JSON form of dates, TransactionType and Trademark depends on how that Gson was
 * configured.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import com.aldelia.taxofon.data.model.socket.payment_method.Trademark;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

@SuppressWarnings("unused")
abstract class AbstractTransaction extends TransactionValue {
	AbstractTransaction(int offerId, double sum, String currency, Date date, TransactionType type,
			Trademark trademark, String pickup) {
		super(offerId, sum, currency, date, type, trademark, pickup);
	}

	static final class GsonTypeAdapter extends TypeAdapter<Transaction> {
		private final Gson gson;
		private volatile TypeAdapter<Integer> intAdapter;
		private volatile TypeAdapter<Double> doubleAdapter;
		/**
		 * One String adapter serves both currency and pickup_address in read and write, so
		 * whichever field is handled first fills it.
		 */
		private volatile TypeAdapter<String> stringAdapter;
		private volatile TypeAdapter<Date> dateTypeAdapter;
		private volatile TypeAdapter<TransactionType> transactionTypeTypeAdapter;
		private volatile TypeAdapter<Trademark> trademarkAdapter;

		GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter out, Transaction value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}

			out.beginObject();
			out.name("offer_id");
			TypeAdapter<Integer> intAdapter = this.intAdapter;
			if (intAdapter == null) {
				intAdapter = gson.getAdapter(Integer.class);
				this.intAdapter = intAdapter;
			}
			// offer_id and sum are primitives, so they are boxed here and always written, even
			// when zero.
			intAdapter.write(out, value.getOfferId());

			out.name("sum");
			TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
			if (doubleAdapter == null) {
				doubleAdapter = gson.getAdapter(Double.class);
				this.doubleAdapter = doubleAdapter;
			}
			doubleAdapter.write(out, value.getSum());

			out.name("currency");
			if (value.getCurrency() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(out, value.getCurrency());
			}

			out.name("date_time");
			if (value.getDateTime() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Date> dateTypeAdapter = this.dateTypeAdapter;
				if (dateTypeAdapter == null) {
					// This is the Date adapter from the configured Gson, so the date_time format
					// in JSON follows that configuration, not this class.
					dateTypeAdapter = gson.getAdapter(Date.class);
					this.dateTypeAdapter = dateTypeAdapter;
				}
				dateTypeAdapter.write(out, value.getDateTime());
			}

			out.name("type");
			if (value.getType() == null) {
				out.nullValue();
			} else {
				TypeAdapter<TransactionType> transactionTypeTypeAdapter = this.transactionTypeTypeAdapter;
				if (transactionTypeTypeAdapter == null) {
					transactionTypeTypeAdapter = gson.getAdapter(TransactionType.class);
					this.transactionTypeTypeAdapter = transactionTypeTypeAdapter;
				}
				transactionTypeTypeAdapter.write(out, value.getType());
			}

			out.name("trademark");
			if (value.getTrademark() == null) {
				out.nullValue();
			} else {
				TypeAdapter<Trademark> trademarkAdapter = this.trademarkAdapter;
				if (trademarkAdapter == null) {
					trademarkAdapter = gson.getAdapter(Trademark.class);
					this.trademarkAdapter = trademarkAdapter;
				}
				trademarkAdapter.write(out, value.getTrademark());
			}

			// pickup_address is the one field that TransactionValue allows to be null, so an
			// explicit null here is an expected output.
			out.name("pickup_address");
			if (value.getPickupAddress() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(out, value.getPickupAddress());
			}
			out.endObject();
		}

		@Override
		public String toString() {
			return "TypeAdapter(" + "Transaction" + ")";
		}

		@Override
		public Transaction read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}

			in.beginObject();
			// A missing or null offer_id or sum stays 0 and 0.0; absent object fields stay null.
			int offerId = 0;
			double sum = 0.0;
			String currency = null;
			Date date = null;
			TransactionType type = null;
			Trademark trademark = null;
			String pickup = null;

			while (in.hasNext()) {
				String name = in.nextName();
				// A JSON null is consumed without reaching the switch. So {"sum": null} leaves sum
				// at 0.0 instead of unboxing a null Double.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}

				switch (name) {
					case "offer_id": {
						TypeAdapter<Integer> adapter = this.intAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(Integer.class);
							this.intAdapter = adapter;
						}
						// The Integer adapter's result is unboxed into the int local. This is
						// reached only after the null check above, so the value here is a JSON
						// non-null.
						offerId = adapter.read(in);
						continue;
					}

					case "sum": {
						TypeAdapter<Double> adapter = this.doubleAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(Double.class);
							this.doubleAdapter = adapter;
						}
						sum = adapter.read(in);
						continue;
					}

					case "currency": {
						TypeAdapter<String> adapter = this.stringAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(String.class);
							this.stringAdapter = adapter;
						}
						currency = adapter.read(in);
						continue;
					}

					case "date_time": {
						TypeAdapter<Date> adapter = this.dateTypeAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(Date.class);
							this.dateTypeAdapter = adapter;
						}
						date = adapter.read(in);
						continue;
					}

					case "type": {
						TypeAdapter<TransactionType> adapter = this.transactionTypeTypeAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(TransactionType.class);
							this.transactionTypeTypeAdapter = adapter;
						}
						type = adapter.read(in);
						continue;
					}

					case "trademark": {
						TypeAdapter<Trademark> adapter = this.trademarkAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(Trademark.class);
							this.trademarkAdapter = adapter;
						}
						trademark = adapter.read(in);
						continue;
					}

					case "pickup_address": {
						// This reuses the String adapter that currency may already have cached.
						TypeAdapter<String> adapter = this.stringAdapter;
						if (adapter == null) {
							adapter = gson.getAdapter(String.class);
							this.stringAdapter = adapter;
						}
						pickup = adapter.read(in);
						continue;
					}

					// Unknown names are skipped along with their entire value.
					default: {
						in.skipValue();
					}
				}
			}
			in.endObject();

			// The values are passed in constructor order: offer id, sum, currency, date, type,
			// trademark, pickup.
			return new TransactionParcel(offerId, sum, currency, date, type, trademark, pickup);
		}
	}
}
