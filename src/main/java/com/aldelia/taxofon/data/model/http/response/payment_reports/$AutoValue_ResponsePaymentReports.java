/*
 * Converts the payment-reports response between JSON and objects with Gson. The response holds a
 * status flag, an error code, a message, a list of PaymentReport under the key payments_report,
 * and a grand total Sum. read collects these from the object's keys and builds a
 * ResponsePaymentReportsModel. write emits them in the order status, code, message,
 * payments_report, grand_total_sum. Nested reports and sums go through the adapters that the same
 * Gson supplies for PaymentReport and Sum.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ResponsePaymentReports extends ResponsePaymentReportsValue {
  $AutoValue_ResponsePaymentReports(
      boolean status,
      ErrorCode code,
      String message,
      List<PaymentReport> paymentReports,
      Sum grandTotalSum) {
    super(status, code, message, paymentReports, grandTotalSum);
  }

  /**
   * There are five adapter fields, each filled from the Gson instance on first use by either read
   * or write and then reused. The ErrorCode adapter fills the code value.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ResponsePaymentReports> {
    private final Gson gson;
    private volatile TypeAdapter<Boolean> statusAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
    private volatile TypeAdapter<String> messageAdapter;
    private volatile TypeAdapter<List<PaymentReport>> paymentReportsAdapter;
    private volatile TypeAdapter<Sum> grandTotalSumAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public ResponsePaymentReports read(JsonReader jsonReader) throws IOException {
      // If the whole response is JSON null, the result is null rather than an object with
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults stay when a key is absent or holds JSON null: status false, everything else
      // null. For example, {"status":true,"message":null,"payments_report":[]} gives status true,
      // an empty report list, and null for message, code and grandTotalSum.
      boolean status = false;
      ErrorCode code = null;
      String message = null;
      List<PaymentReport> paymentReports = null;
      Sum grandTotalSum = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before the switch. This keeps the Boolean read below from
        // returning null and failing when it is unboxed into status.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            // The field is copied into a local so that the null check and the call see one
            // reference, even if another thread stores the adapter at the same moment.
            TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
              this.statusAdapter = statusAdapter = gson.getAdapter(Boolean.class);
            }
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
            if (errorCodeAdapter == null) {
              this.errorCodeAdapter = errorCodeAdapter = gson.getAdapter(ErrorCode.class);
            }
            code = errorCodeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> messageAdapter = this.messageAdapter;
            if (messageAdapter == null) {
              this.messageAdapter = messageAdapter = gson.getAdapter(String.class);
            }
            message = messageAdapter.read(jsonReader);
            break;
          }
          // The JSON key is payments_report, which differs from the field name paymentReports.
          // read and write must both use this exact key.
          case "payments_report": {
            TypeAdapter<List<PaymentReport>> paymentReportsAdapter = this.paymentReportsAdapter;
            if (paymentReportsAdapter == null) {
              // TypeToken.getParameterized builds List<PaymentReport> at runtime so that Gson
              // decodes each element with the PaymentReport adapter. The cast narrows the wildcard
              // adapter that getAdapter returns.
              this.paymentReportsAdapter = paymentReportsAdapter = (TypeAdapter<List<PaymentReport>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentReport.class));
            }
            paymentReports = paymentReportsAdapter.read(jsonReader);
            break;
          }
          case "grand_total_sum": {
            TypeAdapter<Sum> grandTotalSumAdapter = this.grandTotalSumAdapter;
            if (grandTotalSumAdapter == null) {
              this.grandTotalSumAdapter = grandTotalSumAdapter = gson.getAdapter(Sum.class);
            }
            grandTotalSum = grandTotalSumAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its whole value, nested objects and arrays included. A
          // repeated known key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ResponsePaymentReportsModel(
          status,
          code,
          message,
          paymentReports,
          grandTotalSum);
    }

    @Override
    public void write(JsonWriter jsonWriter, ResponsePaymentReports object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in the same fixed order. Nullable fields go out as JSON null, and
      // the writer's serializeNulls setting decides whether such a key is kept.
      jsonWriter.beginObject();
      jsonWriter.name("status");
      TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
      if (statusAdapter == null) {
        this.statusAdapter = statusAdapter = gson.getAdapter(Boolean.class);
      }
      // status is a primitive boolean, so it is written without a null check.
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
        if (errorCodeAdapter == null) {
          this.errorCodeAdapter = errorCodeAdapter = gson.getAdapter(ErrorCode.class);
        }
        errorCodeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> messageAdapter = this.messageAdapter;
        if (messageAdapter == null) {
          this.messageAdapter = messageAdapter = gson.getAdapter(String.class);
        }
        messageAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("payments_report");
      if (object.getPaymentReports() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PaymentReport>> paymentReportsAdapter = this.paymentReportsAdapter;
        if (paymentReportsAdapter == null) {
          this.paymentReportsAdapter = paymentReportsAdapter = (TypeAdapter<List<PaymentReport>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentReport.class));
        }
        paymentReportsAdapter.write(jsonWriter, object.getPaymentReports());
      }
      jsonWriter.name("grand_total_sum");
      if (object.getGrandTotalSum() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Sum> grandTotalSumAdapter = this.grandTotalSumAdapter;
        if (grandTotalSumAdapter == null) {
          this.grandTotalSumAdapter = grandTotalSumAdapter = gson.getAdapter(Sum.class);
        }
        grandTotalSumAdapter.write(jsonWriter, object.getGrandTotalSum());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponsePaymentReports" + ")";
    }
  }

}
