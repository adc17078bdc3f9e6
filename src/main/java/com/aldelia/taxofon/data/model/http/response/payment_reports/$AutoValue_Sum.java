/*
 * Converts a Sum, an amount and a currency both held as strings, between JSON and objects with
 * Gson. read picks the amount and currency keys out of the object and builds a SumImpl, and write
 * emits amount then currency. One String adapter, fetched from Gson on first use, serves both
 * fields in both directions.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Sum extends SumValue {
  $AutoValue_Sum(
      String amount,
      String currency) {
    super(amount, currency);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Sum> {
    private final Gson gson;
    // shared by both String fields
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public Sum read(JsonReader jsonReader) throws IOException {
      // If the whole object is JSON null, the result is a null Sum.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // amount and currency are kept as text and never parsed, so a missing key or JSON null
      // leaves null. For example, {"amount":"12.50","currency":"EUR"} gives those two strings
      // unchanged, and Gson's String adapter reads a JSON number such as 12.5 as the text 12.5.
      String amount = null;
      String currency = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here, so the String adapter is never asked to read one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "amount": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            amount = stringAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            currency = stringAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its whole value, and a repeated key keeps its last
          // value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new SumImpl(
          amount,
          currency);
    }

    @Override
    public void write(JsonWriter jsonWriter, Sum object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // A null field goes out through nullValue, and the writer's serializeNulls setting decides
      // whether its key is kept.
      jsonWriter.beginObject();
      jsonWriter.name("amount");
      if (object.getAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAmount());
      }
      jsonWriter.name("currency");
      if (object.getCurrency() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCurrency());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Sum" + ")";
    }
  }

}
