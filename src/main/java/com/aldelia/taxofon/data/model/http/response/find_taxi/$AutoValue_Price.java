/*
 * Converts price objects to and from JSON objects with snake_case keys for Gson, through the
 * nested GsonTypeAdapter; the abstract class itself only forwards its nine constructor arguments
 * to PriceValue. write emits every key in a fixed order and puts an explicit JSON null for a
 * missing string. read accepts keys in any order, keeps defaults for absent or null ones and
 * builds a ParcelablePrice. Both methods share three adapter fields that start null and are filled
 * from the Gson instance on first use, so each adapter is looked up once per GsonTypeAdapter
 * rather than once per field.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Price extends PriceValue {

  /**
   * Passes all nine values to PriceValue unchanged and in the declared order; a caller that swaps
   * two doubles, such as startFee and kmFee, still compiles but stores them in the wrong fields.
   */
  $AutoValue_Price(

      boolean cardPayment,
      double startFee,
      double kmFee,
      double waitHourFee,
      String currencyName,
      String priceClass,
      double total,
      boolean fixedPriceIsAvailable,
      double paidArrivalFee) {
    super(
        cardPayment,
        startFee,
        kmFee,
        waitHourFee,
        currencyName,
        priceClass,
        total,
        fixedPriceIsAvailable,
        paidArrivalFee);
  }

  /**
   * Reads and writes one price object; the Gson passed in is kept so nested adapters can be
   * resolved on demand rather than at construction.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Price> {

    private final Gson gson;
    /**
     * The cached adapters are volatile so a value set by one thread is seen by others; if two
     * threads find a field null at once, each calls getAdapter and the last assignment stays,
     * which only repeats a lookup.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Price object) throws IOException {
      // A null price becomes a bare JSON null rather than an object with default fields.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("card_payment");
      // Copies the field into a local first so the null check and the use see the same reference;
      // the same pattern repeats before each field.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.getCardPayment());
      jsonWriter.name("start_fee");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      // The primitive getter result is boxed to Double for the adapter, so numeric fields are
      // always written, with 0 when never set.
      doubleAdapter.write(jsonWriter, object.getStartFee());
      jsonWriter.name("km_fee");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      doubleAdapter.write(jsonWriter, object.getKmFee());
      jsonWriter.name("wait_hour_fee");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      doubleAdapter.write(jsonWriter, object.getWaitHourFee());
      jsonWriter.name("currency_name");
      // An absent string is written as an explicit JSON null, so the currency_name key is still
      // present in the output; price_class below follows the same rule.
      if (object.getCurrencyName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCurrencyName());
      }
      jsonWriter.name("price_class");
      if (object.getPriceClass() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getPriceClass());
      }
      jsonWriter.name("total");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      doubleAdapter.write(jsonWriter, object.getTotal());
      jsonWriter.name("fixed_price_is_available");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.getFixedPriceIsAvailable());
      jsonWriter.name("paid_arrival_fee");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      doubleAdapter.write(jsonWriter, object.getPaidArrivalFee());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Gives a readable name, TypeAdapter(Price), when the adapter is printed.
      return "TypeAdapter(" + "Price" + ")";
    }

    @Override
    public Price read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null price; nextNull consumes the token so the
      // caller's reader is left positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null; for example {"total": 12.5} yields total 12.5,
      // both flags false, every other number 0 and both strings null.
      boolean cardPayment = false;
      double startFee = 0;
      double kmFee = 0;
      double waitHourFee = 0;
      String currencyName = null;
      String priceClass = null;
      double total = 0;
      boolean fixedPriceIsAvailable = false;
      double paidArrivalFee = 0;
      // Each pass consumes one name and exactly one value, through nextNull, an adapter read or
      // skipValue, which keeps the reader aligned for the next hasNext; a repeated key simply
      // overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values here keeps the field at its default and also prevents unboxing a
        // null Double or Boolean into the primitive locals below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "card_payment": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            cardPayment = booleanAdapter.read(jsonReader);
            continue;
          }
          case "start_fee": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            startFee = doubleAdapter.read(jsonReader);
            continue;
          }
          case "km_fee": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            kmFee = doubleAdapter.read(jsonReader);
            continue;
          }
          case "wait_hour_fee": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            waitHourFee = doubleAdapter.read(jsonReader);
            continue;
          }
          case "currency_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            currencyName = stringAdapter.read(jsonReader);
            continue;
          }
          case "price_class": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            priceClass = stringAdapter.read(jsonReader);
            continue;
          }
          case "total": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            total = doubleAdapter.read(jsonReader);
            continue;
          }
          case "fixed_price_is_available": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            fixedPriceIsAvailable = booleanAdapter.read(jsonReader);
            continue;
          }
          case "paid_arrival_fee": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            paidArrivalFee = doubleAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are tolerated: skipValue discards the whole value, including nested
          // objects or arrays, and the loop moves on.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop to consume the closing brace; without it the enclosing
      // reader would still be inside this object.
      jsonReader.endObject();
      // The result is always a ParcelablePrice, whatever class was written, built from the
      // collected values in constructor order.
      return new ParcelablePrice(
          cardPayment,
          startFee,
          kmFee,
          waitHourFee,
          currencyName,
          priceClass,
          total,
          fixedPriceIsAvailable,
          paidArrivalFee);
    }
  }
}
