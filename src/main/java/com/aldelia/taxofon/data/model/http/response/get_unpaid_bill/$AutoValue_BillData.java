/*
 * Maps BillData to and from a flat JSON object with the keys amount, currency, message, code and
 * card_used, the last of which feeds the cardUsed property. All five values are nullable objects,
 * so write checks each one for null before delegating, and read starts every local at null. A
 * single String adapter, fetched lazily from the Gson instance, serves the four text fields in
 * both directions, while amount has its own Double adapter. read takes keys in any order, ignores
 * unknown ones and ends by building an AutoValueBillData.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BillData extends BillDataValue {

  /**
   * Passes the five values unchanged to BillDataValue in declaration order; the types cannot catch
   * two String arguments given in the wrong order.
   */
  $AutoValue_BillData(
      Double amount,
      String currency,
      String message,
      String code,
      String cardUsed) {
    super(amount, currency, message, code, cardUsed);
  }

  static final class GsonTypeAdapter extends TypeAdapter<BillData> {
    private final Gson gson;
    private volatile TypeAdapter<Double> amountAdapter;
    /**
     * Shared by currency, message, code and card_used, so whichever of those fields is handled
     * first fetches and caches it for the rest.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, BillData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("amount");
      // A null amount is written as JSON null and never reaches the Double adapter; the same check
      // repeats for each String field below.
      if (object.getAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> amountAdapter = this.amountAdapter;
        if (amountAdapter == null) {
          amountAdapter = this.amountAdapter = gson.getAdapter(Double.class);
        }
        amountAdapter.write(jsonWriter, object.getAmount());
      }
      jsonWriter.name("currency");
      if (object.getCurrency() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCurrency());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCode());
      }
      // The JSON key is card_used while the accessor is getCardUsed; read matches the same key, so
      // a write followed by a read keeps the value.
      jsonWriter.name("card_used");
      if (object.getCardUsed() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCardUsed());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "BillData" + ")";
    }

    @Override
    public BillData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field stays null unless its key appears with a non-null value; for {"amount": 12.5,
      // "currency": null}, only amount is set and the other four remain null.
      Double amount = null;
      String currency = null;
      String message = null;
      String code = null;
      String cardUsed = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, which leaves the local at null, just as a missing
        // key would.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "amount": {
            TypeAdapter<Double> amountAdapter = this.amountAdapter;
            if (amountAdapter == null) {
              amountAdapter = this.amountAdapter = gson.getAdapter(Double.class);
            }
            amount = amountAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            currency = stringAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            message = stringAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            code = stringAdapter.read(jsonReader);
            break;
          }
          case "card_used": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            cardUsed = stringAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValueBillData(amount, currency, message, code, cardUsed);
    }
  }
}
