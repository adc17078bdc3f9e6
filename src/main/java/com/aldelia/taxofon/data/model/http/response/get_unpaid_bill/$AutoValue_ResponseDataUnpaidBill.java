/*
 * Converts UnpaidBillData to and from a JSON object carrying unpaid_bills, status, code and
 * message. unpaid_bills holds one UnpaidBill object and code an ErrorCode, each converted by
 * whatever adapter the supplied Gson returns for that type, while status is a primitive boolean.
 * Each delegate adapter is fetched from Gson the first time either direction needs it, then kept
 * in a volatile field. read takes keys in any order, skips unknown and null-valued ones, and ends
 * by constructing an UnpaidBillDataParcel.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResponseDataUnpaidBill extends ResponseDataValue {

  /**
   * Passes the four values unchanged to ResponseDataValue; the order unpaidBills, status, code,
   * message matches the final constructor call in read.
   */
  $AutoValue_ResponseDataUnpaidBill(
      UnpaidBill unpaidBills,
      boolean status,
      ErrorCode code,
      String message) {
    super(unpaidBills, status, code, message);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UnpaidBillData> {
    private final Gson gson;
    private volatile TypeAdapter<UnpaidBill> unpaidBillsAdapter;
    private volatile TypeAdapter<Boolean> statusAdapter;
    /**
     * How ErrorCode appears in JSON depends entirely on the adapter Gson provides for it; this
     * class adds no conversion of its own.
     */
    private volatile TypeAdapter<ErrorCode> codeAdapter;
    private volatile TypeAdapter<String> messageAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UnpaidBillData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("unpaid_bills");
      if (object.getUnpaidBills() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UnpaidBill> unpaidBillsAdapter = this.unpaidBillsAdapter;
        if (unpaidBillsAdapter == null) {
          unpaidBillsAdapter = this.unpaidBillsAdapter = gson.getAdapter(UnpaidBill.class);
        }
        unpaidBillsAdapter.write(jsonWriter, object.getUnpaidBills());
      }
      jsonWriter.name("status");
      // status gets no null check because it is a primitive, so the key is written with true or
      // false every time.
      TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
      if (statusAdapter == null) {
        statusAdapter = this.statusAdapter = gson.getAdapter(Boolean.class);
      }
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> codeAdapter = this.codeAdapter;
        if (codeAdapter == null) {
          codeAdapter = this.codeAdapter = gson.getAdapter(ErrorCode.class);
        }
        codeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> messageAdapter = this.messageAdapter;
        if (messageAdapter == null) {
          messageAdapter = this.messageAdapter = gson.getAdapter(String.class);
        }
        messageAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseDataUnpaidBill" + ")";
    }

    @Override
    public UnpaidBillData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UnpaidBill unpaidBills = null;
      // These are the defaults when keys are missing or null; for {"status": true}, the result has
      // status true and null unpaidBills, code and message.
      boolean status = false;
      ErrorCode code = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null and continuing keeps the default and avoids unboxing a null Boolean
        // into status.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "unpaid_bills": {
            TypeAdapter<UnpaidBill> unpaidBillsAdapter = this.unpaidBillsAdapter;
            if (unpaidBillsAdapter == null) {
              unpaidBillsAdapter = this.unpaidBillsAdapter = gson.getAdapter(UnpaidBill.class);
            }
            unpaidBills = unpaidBillsAdapter.read(jsonReader);
            break;
          }
          case "status": {
            TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
              statusAdapter = this.statusAdapter = gson.getAdapter(Boolean.class);
            }
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> codeAdapter = this.codeAdapter;
            if (codeAdapter == null) {
              codeAdapter = this.codeAdapter = gson.getAdapter(ErrorCode.class);
            }
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> messageAdapter = this.messageAdapter;
            if (messageAdapter == null) {
              messageAdapter = this.messageAdapter = gson.getAdapter(String.class);
            }
            message = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped together with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appeared twice, the last value read is the one passed here.
      return new UnpaidBillDataParcel(unpaidBills, status, code, message);
    }
  }
}
