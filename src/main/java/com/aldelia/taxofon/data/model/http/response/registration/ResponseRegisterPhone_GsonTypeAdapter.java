/*
 * Converts ResponseRegisterPhone values to and from a JSON object with the keys "status",
 * "code_length", "code" and "message". write emits all four in that order, always including
 * status, and writes the others as JSON null when absent. read accepts them in any order, ignores
 * other keys and builds a ResponseRegisterPhoneParcelable. Adapters for Boolean, Integer,
 * ErrorCode and String are fetched from the Gson instance on first use and cached in volatile
 * fields that both methods share.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ResponseRegisterPhone_GsonTypeAdapter extends TypeAdapter<ResponseRegisterPhone> {
  private final Gson gson;
  private volatile TypeAdapter<Boolean> booleanAdapter;
  /**
   * Integer rather than int, so a code_length that is missing or null stays distinguishable from
   * zero.
   */
  private volatile TypeAdapter<Integer> integerAdapter;
  private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
  private volatile TypeAdapter<String> stringAdapter;

  ResponseRegisterPhone_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter writer, ResponseRegisterPhone object) throws IOException {
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("status");
    // The local copy keeps the null check and the write on one reference; if two threads race,
    // each may fetch an adapter, and the field ends up holding one of them.
    TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
    }
    booleanAdapter.write(writer, object.getStatus());
    writer.name("code_length");
    // A null code length is written as an explicit JSON null instead of going through the Integer
    // adapter.
    if (object.getCodeLength() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(writer, object.getCodeLength());
    }
    // Under "code" goes the ErrorCode, not the code length, which has its own key above.
    writer.name("code");
    if (object.getCode() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
      if (errorCodeAdapter == null) {
        errorCodeAdapter = this.errorCodeAdapter = gson.getAdapter(ErrorCode.class);
      }
      errorCodeAdapter.write(writer, object.getCode());
    }
    writer.name("message");
    if (object.getMessage() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(writer, object.getMessage());
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("TypeAdapter(")
        .append("ResponseRegisterPhone")
        .append(")")
        .toString();
  }

  @Override
  public ResponseRegisterPhone read(JsonReader reader) throws IOException {
    // A top-level JSON null returns null, so callers must handle a null result as well as an
    // object.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    // status defaults to false and the others to null; for example, {"code_length": 6} reads as
    // status false, codeLength 6, code null, message null.
    boolean status = false;
    Integer codeLength = null;
    ErrorCode code = null;
    String message = null;
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Consuming the null here means a JSON null never reaches a delegate adapter and never
      // overwrites an earlier value for the same key.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      switch (name) {
        case "status": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
          }
          status = booleanAdapter.read(reader);
          break;
        }
        case "code_length": {
          TypeAdapter<Integer> integerAdapter = this.integerAdapter;
          if (integerAdapter == null) {
            integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
          }
          // A non-integer number here, such as 6.5, makes the Integer adapter fail with an
          // exception rather than round.
          codeLength = integerAdapter.read(reader);
          break;
        }
        case "code": {
          TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
          if (errorCodeAdapter == null) {
            errorCodeAdapter = this.errorCodeAdapter = gson.getAdapter(ErrorCode.class);
          }
          code = errorCodeAdapter.read(reader);
          break;
        }
        case "message": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
          }
          message = stringAdapter.read(reader);
          break;
        }
        // Unknown keys are skipped along with their whole value, nested arrays and objects
        // included.
        default: {
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    return new ResponseRegisterPhoneParcelable(
        status,
        codeLength,
        code,
        message);
  }
}
