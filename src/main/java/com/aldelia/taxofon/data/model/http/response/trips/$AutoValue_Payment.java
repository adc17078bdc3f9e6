/*
 * Holds a trip payment (sum, title, currency and a PaymentFailed detail) and converts it to and
 * from JSON with Gson. The nested adapter writes an object with the keys sum, title, currency and
 * payment_failed. It reads such an object back into an AutoValuePayment. Element adapters are
 * fetched from the shared Gson only when first needed and then kept in fields, so one adapter
 * instance can serve many calls.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.PaymentFailed;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Payment extends PaymentImpl {

  $AutoValue_Payment(
      double sum,
      String title,
      String currency,
      PaymentFailed paymentFailed) {
    super(sum, title, currency, paymentFailed);
  }

  /**
   * Hand-written Gson adapter for Payment. It walks the JSON token stream directly instead of
   * using reflection, so the key names here are the full contract with the server.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Payment> {

    private final Gson gson;
    /**
     * Cached element adapters, filled on first use. They are volatile so a value stored by one
     * thread is visible to others. Each method copies the field to a local so the null check and
     * the later use refer to the same adapter.
     */
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<PaymentFailed> paymentFailedAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Payment object) throws IOException {
      // A null payment becomes a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("sum");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      // sum is a primitive double, so it is always written and boxed for the Double adapter. The
      // other three keys are still emitted, as JSON null when empty.
      doubleAdapter.write(jsonWriter, object.getSum());
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTitle());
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
      jsonWriter.name("payment_failed");
      if (object.getPaymentFailed() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PaymentFailed> paymentFailedAdapter = this.paymentFailedAdapter;
        if (paymentFailedAdapter == null) {
          this.paymentFailedAdapter = paymentFailedAdapter = gson.getAdapter(PaymentFailed.class);
        }
        paymentFailedAdapter.write(jsonWriter, object.getPaymentFailed());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Payment" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public Payment read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and mapped to a null Payment.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null. For example, {"title":"Ride"} yields sum 0.0,
      // title "Ride", and null currency and paymentFailed.
      double sum = 0.0d;
      String title = null;
      String currency = null;
      PaymentFailed paymentFailed = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the field keeps its default. This also keeps
        // the Double from sum from being unboxed when it is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "sum": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            sum = doubleAdapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            title = stringAdapter.read(jsonReader);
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
          case "payment_failed": {
            TypeAdapter<PaymentFailed> paymentFailedAdapter = this.paymentFailedAdapter;
            if (paymentFailedAdapter == null) {
              this.paymentFailedAdapter = paymentFailedAdapter = gson.getAdapter(PaymentFailed.class);
            }
            paymentFailed = paymentFailedAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays. If a key
            // repeats, the later value overwrites the earlier one.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built from whatever was collected, with no check that any key was present.
      return new AutoValuePayment(
          sum,
          title,
          currency,
          paymentFailed);
    }
  }
}
