/*
 * Converts a payment report, made of a date string, a total Sum and a list of Transaction, between
 * JSON and objects with Gson. read scans the object's keys, keeps date, total_sum and
 * transactions, and builds a PaymentReportModel. write emits those three keys in that order. The
 * Sum and Transaction adapters come from the same Gson, so nested values use whatever adapters
 * that Gson holds for those types.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_PaymentReport extends PaymentReportValue {
  $AutoValue_PaymentReport(
      String date,
      Sum totalSum,
      List<Transaction> transactions) {
    super(date, totalSum, transactions);
  }

  /**
   * The adapter fields start null and are filled from the Gson instance the first time read or
   * write needs them, then reused by both methods. Because they are volatile, a stored reference
   * is visible to other threads sharing this adapter.
   */
  static final class GsonTypeAdapter extends TypeAdapter<PaymentReport> {
    private final Gson gson;
    private volatile TypeAdapter<String> dateAdapter;
    private volatile TypeAdapter<Sum> totalSumAdapter;
    private volatile TypeAdapter<List<Transaction>> transactionsAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public PaymentReport read(JsonReader jsonReader) throws IOException {
      // If the whole report is JSON null, the result is null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All three fields stay null when their key is missing or holds JSON null, so any of them
      // can be null in the built model.
      String date = null;
      Sum totalSum = null;
      List<Transaction> transactions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here means the per-field adapters never read a null value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "date": {
            TypeAdapter<String> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(String.class);
            }
            date = dateAdapter.read(jsonReader);
            break;
          }
          case "total_sum": {
            TypeAdapter<Sum> totalSumAdapter = this.totalSumAdapter;
            if (totalSumAdapter == null) {
              this.totalSumAdapter = totalSumAdapter = gson.getAdapter(Sum.class);
            }
            totalSum = totalSumAdapter.read(jsonReader);
            break;
          }
          case "transactions": {
            TypeAdapter<List<Transaction>> transactionsAdapter = this.transactionsAdapter;
            if (transactionsAdapter == null) {
              // The List<Transaction> type is built at runtime with TypeToken.getParameterized so
              // that Gson resolves an adapter for the Transaction items. The cast narrows the
              // wildcard adapter that getAdapter returns.
              this.transactionsAdapter = transactionsAdapter = (TypeAdapter<List<Transaction>>) gson.getAdapter(TypeToken.getParameterized(List.class, Transaction.class));
            }
            transactions = transactionsAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key is skipped with its whole value, nested structures included. A key
          // seen twice keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new PaymentReportModel(
          date,
          totalSum,
          transactions);
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each field is checked for null before it is written. A null field goes out through
      // nullValue, and the writer's serializeNulls setting decides whether its key appears.
      jsonWriter.name("date");
      if (object.getDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(String.class);
        }
        dateAdapter.write(jsonWriter, object.getDate());
      }
      jsonWriter.name("total_sum");
      if (object.getTotalSum() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Sum> totalSumAdapter = this.totalSumAdapter;
        if (totalSumAdapter == null) {
          this.totalSumAdapter = totalSumAdapter = gson.getAdapter(Sum.class);
        }
        totalSumAdapter.write(jsonWriter, object.getTotalSum());
      }
      jsonWriter.name("transactions");
      if (object.getTransactions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Transaction>> transactionsAdapter = this.transactionsAdapter;
        if (transactionsAdapter == null) {
          this.transactionsAdapter = transactionsAdapter = (TypeAdapter<List<Transaction>>) gson.getAdapter(TypeToken.getParameterized(List.class, Transaction.class));
        }
        transactionsAdapter.write(jsonWriter, object.getTransactions());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "PaymentReport" + ")";
    }
  }

}
