/*
 * Converts PaymentReportRequest values to and from a JSON object with the string keys date_from
 * and date_to. The dates are carried as plain strings, and no format is parsed or checked here.
 * The GsonTypeAdapter writes both keys in order and reads them in any order. It builds an
 * AutoValue_RequestPaymentReport and returns it as a PaymentReportRequest. One String adapter from
 * the supplied Gson is cached on first use for both fields.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Because read returns this type as a PaymentReportRequest, RequestPaymentReportBase must be a
 * PaymentReportRequest. The constructor passes dateFrom and dateTo on in that order.
 */
final class AutoValue_RequestPaymentReport extends RequestPaymentReportBase {
  AutoValue_RequestPaymentReport(
      String dateFrom,
      String dateTo) {
    super(dateFrom, dateTo);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PaymentReportRequest> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentReportRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("date_from");
      if (object.getDateFrom() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getDateFrom());
      }
      jsonWriter.name("date_to");
      if (object.getDateTo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getDateTo());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "RequestPaymentReport" + ")";
    }

    @Override
    public PaymentReportRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String dateFrom = null;
      String dateTo = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "date_from": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            dateFrom = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "date_to": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            dateTo = stringTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key's value is skipped whole so that endObject finds the closing brace.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RequestPaymentReport(
          dateFrom,
          dateTo);
    }
  }
}
