/*
 * Converts the payment-methods response between JSON and objects with Gson. read walks the JSON
 * object key by key, fills four locals and builds a ParcelableResponseDataPaymentMethods, so a
 * decoded response can go straight into a Parcel. write emits the same four keys in a fixed order.
 * The per-field adapters are fetched from the Gson instance on first use and kept in fields that
 * read and write share.
 */
package com.aldelia.taxofon.data.model.http.response.payment_methods;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ResponseDataPaymentMethods extends ResponseDataPaymentMethodsValue {
  $AutoValue_ResponseDataPaymentMethods(
      boolean status,
      List<PaymentMethod> paymentMethods,
      ErrorCode errorCode,
      String message) {
    super(status, paymentMethods, errorCode, message);
  }

  /**
   * Each adapter field starts null and is filled by the first read or write that needs it. Because
   * the fields are volatile, a stored reference is visible to other threads using the same adapter
   * instance.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ResponseDataPaymentMethods> {
    private final Gson gson;
    private volatile TypeAdapter<Boolean> statusAdapter;
    private volatile TypeAdapter<List<PaymentMethod>> paymentMethodsAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
    private volatile TypeAdapter<String> messageAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public ResponseDataPaymentMethods read(JsonReader jsonReader) throws IOException {
      // If the whole object is JSON null, the result is null rather than an object with default
      // fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing key, or a key holding JSON null, leaves these defaults: status false, everything
      // else null. For example, {"status":true,"code":null} sets only status.
      boolean status = false;
      List<PaymentMethod> paymentMethods = null;
      ErrorCode errorCode = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before the switch. As a result, no per-field adapter ever reads
        // a null, and the Boolean read below can be unboxed into status without a
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            // The field is copied into a local so that the null check and the read use the same
            // reference, even if another thread stores an adapter in between.
            TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
              this.statusAdapter = statusAdapter = gson.getAdapter(Boolean.class);
            }
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "payment_methods": {
            TypeAdapter<List<PaymentMethod>> paymentMethodsAdapter = this.paymentMethodsAdapter;
            if (paymentMethodsAdapter == null) {
              // TypeToken.getParameterized builds List<PaymentMethod> at runtime so that Gson
              // decodes each element with its PaymentMethod adapter. The cast is needed because
              // getAdapter returns a wildcard-typed adapter here.
              this.paymentMethodsAdapter = paymentMethodsAdapter = (TypeAdapter<List<PaymentMethod>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentMethod.class));
            }
            paymentMethods = paymentMethodsAdapter.read(jsonReader);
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
            TypeAdapter<String> messageAdapter = this.messageAdapter;
            if (messageAdapter == null) {
              this.messageAdapter = messageAdapter = gson.getAdapter(String.class);
            }
            message = messageAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped together with its whole value, nested objects and arrays
          // included, so extra response fields do not break decoding. A key that appears twice
          // keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelableResponseDataPaymentMethods(
          status,
          paymentMethods,
          errorCode,
          message);
    }

    @Override
    public void write(JsonWriter jsonWriter, ResponseDataPaymentMethods object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in the order status, payment_methods, code, message. A null field goes
      // out through nullValue, and when the writer's serializeNulls setting is off, Gson's
      // JsonWriter drops that key as well.
      jsonWriter.beginObject();
      jsonWriter.name("status");
      TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
      if (statusAdapter == null) {
        this.statusAdapter = statusAdapter = gson.getAdapter(Boolean.class);
      }
      // status is a primitive, so it needs no null check and is always written.
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("payment_methods");
      if (object.getPaymentMethods() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PaymentMethod>> paymentMethodsAdapter = this.paymentMethodsAdapter;
        if (paymentMethodsAdapter == null) {
          this.paymentMethodsAdapter = paymentMethodsAdapter = (TypeAdapter<List<PaymentMethod>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentMethod.class));
        }
        paymentMethodsAdapter.write(jsonWriter, object.getPaymentMethods());
      }
      jsonWriter.name("code");
      if (object.getErrorCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
        if (errorCodeAdapter == null) {
          this.errorCodeAdapter = errorCodeAdapter = gson.getAdapter(ErrorCode.class);
        }
        errorCodeAdapter.write(jsonWriter, object.getErrorCode());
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
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseDataPaymentMethods" + ")";
    }
  }

}
