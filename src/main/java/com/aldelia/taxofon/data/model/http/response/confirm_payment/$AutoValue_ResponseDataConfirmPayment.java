/*
 * Converts confirm-payment responses to and from JSON objects with the keys "status", "code" and
 * "message". The abstract class only passes its three values up to the parent's constructor. The
 * nested adapter does all the JSON work. On read it builds a ResponseDataConfirmPaymentImpl, so
 * each parsed result is also Parcelable. Element adapters are fetched from the shared Gson
 * instance on first use and kept for later calls.
 */
package com.aldelia.taxofon.data.model.http.response.confirm_payment;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResponseDataConfirmPayment extends AbstractResponseDataConfirmPayment {

  $AutoValue_ResponseDataConfirmPayment(
            final boolean status,
        final ErrorCode errorCode,
        final String message) {
    super(status, errorCode, message);
  }

  /**
   * Reads or writes one object per call. One instance can serve many calls, because its only state
   * is the Gson instance and the cached element adapters.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ResponseDataConfirmPayment> {

    private final Gson gson;
    /**
     * Volatile, so an adapter cached by one thread is visible to others. If two threads race, each
     * asks Gson once more and one of the results is kept.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;

    GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ResponseDataConfirmPayment object) throws IOException {
      // A null response becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.getStatus());
      // "code" and "message" are always written, as an explicit null when the getter returns null,
      // so the output always has all three keys.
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
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseDataConfirmPayment" + ")";
    }

    @Override
    public ResponseDataConfirmPayment read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults stand for keys that are absent or null. For example, {"code":null} gives
      // status false, code null and message null.
      boolean status = false;
      ErrorCode errorCode = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped here, so the boolean read below never unboxes a
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, the later value replaces the earlier one.
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            status = booleanAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
            if (errorCodeAdapter == null) {
              this.errorCodeAdapter = errorCodeAdapter = gson.getAdapter(ErrorCode.class);
            }
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            message = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // in the body don't stop parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new ResponseDataConfirmPaymentImpl(status, errorCode, message);
    }
  }

}
