/*
 * Converts a Transaction to and from a JSON object with the keys payment_name, date and sum, and
 * passes the three values up to TransactionValue, which stores them. Transaction.typeAdapter hands
 * out the nested GsonTypeAdapter. It writes each field through a String or Sum adapter that it
 * looks up from the supplied Gson on first use and then caches in a field. It reads by collecting
 * the three keys in any order before building a single AutoValue_Transaction.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unchecked") abstract class $AutoValue_Transaction extends TransactionValue {

  $AutoValue_Transaction(
      String paymentName,
      String date,
      Sum sum) {
    super(paymentName, date, sum);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Transaction> {

    private final Gson gson;
    /**
     * Both string fields share this one cached adapter. The field is volatile so that an adapter
     * cached by one thread is seen by other threads; if two threads race, each may look it up once
     * and either result is kept.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Sum> sumAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Transaction object) throws IOException {
      // A null Transaction is written as a JSON null rather than an empty object, which matches
      // read returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("payment_name");
      // A null field is written as a null value under its key instead of the key being left out.
      if (object.getPaymentName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getPaymentName());
      }
      jsonWriter.name("date");
      if (object.getDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getDate());
      }
      jsonWriter.name("sum");
      if (object.getSum() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Sum> sumAdapter = this.sumAdapter;
        if (sumAdapter == null) {
          sumAdapter = gson.getAdapter(Sum.class);
          this.sumAdapter = sumAdapter;
        }
        sumAdapter.write(jsonWriter, object.getSum());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("Transaction").append(")").toString();
    }

    @Override
    public Transaction read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String paymentName = null;
      String date = null;
      Sum sum = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and skipped, so that field keeps its initial null;
        // an explicit null and a missing key read the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "payment_name":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            paymentName = stringAdapter.read(jsonReader);
            break;
          case "date":
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            date = stringAdapter1.read(jsonReader);
            break;
          case "sum":
            TypeAdapter<Sum> sumAdapter = this.sumAdapter;
            if (sumAdapter == null) {
              sumAdapter = gson.getAdapter(Sum.class);
              this.sumAdapter = sumAdapter;
            }
            sum = sumAdapter.read(jsonReader);
            break;
          // The whole value under an unknown key is skipped, including nested objects or arrays,
          // so extra keys from the server don't stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Fields that never appeared, or appeared only as null, are passed on as null.
      return new AutoValue_Transaction(
          paymentName,
          date,
          sum);
    }
  }

}
