/*
 * Converts phone-update responses between JSON and objects through Gson. write emits status, code,
 * message, sms_verification_needed and code_length in that order, with explicit nulls for missing
 * optional values. read accepts the keys in any order, ignores nulls and unknown keys, and returns
 * a ParcelableResponseUpdatePhone. Boolean, ErrorCode and String adapters are fetched lazily from
 * the supplied Gson and cached in volatile fields shared by both directions.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.aldelia.taxofon.data.model.http.ErrorCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResponseUpdatePhone extends AbstractResponseUpdatePhone {

  $AutoValue_ResponseUpdatePhone(
      boolean status,
      ErrorCode errorCode,
      String errorMessage,
      Boolean smsVerificationNeeded,
      String codeLength) {
    super(status, errorCode, errorMessage, smsVerificationNeeded, codeLength);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ResponseUpdatePhone> {
    private final Gson gson;
    /**
     * One Boolean adapter serves both the primitive status and the nullable smsVerificationNeeded,
     * so whichever field is handled first fills the cache.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ResponseUpdatePhone object) throws IOException {
      // A null response is written as JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        // status is primitive and always written. smsVerificationNeeded below is a boxed Boolean
        // and may be written as null.
        booleanAdapter.write(jsonWriter, object.getStatus());
      }
      // The error code is written under "code" and the error message under "message".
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
      if (object.getErrorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getErrorMessage());
      }
      jsonWriter.name("sms_verification_needed");
      if (object.getSmsVerificationNeeded() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getSmsVerificationNeeded());
      }
      // code_length is carried as a string, not a number, in both directions.
      jsonWriter.name("code_length");
      if (object.getCodeLength() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCodeLength());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseUpdatePhone" + ")";
    }

    @Override
    public ResponseUpdatePhone read(JsonReader jsonReader) throws IOException {
      // A JSON null at this position returns null without entering the object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Missing keys leave status false and every boxed or reference field null. A missing
      // sms_verification_needed therefore cannot be told apart from an explicit null.
      boolean status = false;
      ErrorCode errorCode = null;
      String errorMessage = null;
      Boolean smsVerificationNeeded = null;
      String codeLength = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so they never reach the unboxing of status below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the value read earlier.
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
            errorMessage = stringAdapter.read(jsonReader);
            break;
          }
          // Unlike status, this field stays boxed, so its absence remains null rather than
          // becoming false.
          case "sms_verification_needed": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            smsVerificationNeeded = booleanAdapter.read(jsonReader);
            break;
          }
          case "code_length": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            codeLength = stringAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is always a ParcelableResponseUpdatePhone built from the collected values.
      return new ParcelableResponseUpdatePhone(status, errorCode, errorMessage, smsVerificationNeeded, codeLength);
    }
  }
}
