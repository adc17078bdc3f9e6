/*
 * Maps delete-trip responses to and from JSON with Gson. The abstract class forwards status, code
 * and message to DeleteTripResponseBase. The nested GsonTypeAdapter serializes any
 * DeleteTripResponse as a JSON object with keys status, code and message, and deserializes such an
 * object into a new DeleteTripResponseValue. The Boolean, ErrorCode and String delegate adapters
 * are fetched from Gson on first use and then kept in fields.
 */
package com.aldelia.taxofon.data.model.http.response.delete_trip;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "deprecation", "Immutable"})
abstract class $AutoValue_ResponseDataDeleteTrip extends DeleteTripResponseBase {

  $AutoValue_ResponseDataDeleteTrip(
      boolean status,
      ErrorCode code,
      String message) {
    super(status, code, message);
  }

  // Built by DeleteTripResponse.typeAdapter, and each instance keeps its own delegate caches,
  // which start empty.
  static final class GsonTypeAdapter extends TypeAdapter<DeleteTripResponse> {

    private final Gson gson;
    /**
     * These are volatile so that a delegate cached by one thread is visible to others. Concurrent
     * first calls may each fetch and store an adapter from gson.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void write(JsonWriter jsonWriter, DeleteTripResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // The cached field is copied into a local, so the check and the write see one reference.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // status is a primitive boolean, so it is never written as null.
      booleanAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("code");
      // A null code becomes an explicit JSON null, so the output object always carries all three
      // keys.
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
        if (errorCodeAdapter == null) {
          errorCodeAdapter = gson.getAdapter(ErrorCode.class);
          this.errorCodeAdapter = errorCodeAdapter;
        }
        errorCodeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseDataDeleteTrip" + ")";
    }

    @Override
    public DeleteTripResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads as a null response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults survive for any absent or null key. For example, {"status":true} yields
      // status true, code null and message null.
      boolean status = false;
      ErrorCode code = null;
      String message = null;
      // A repeated key overwrites the value read earlier.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, which also stops a null Boolean from being unboxed
        // into status and failing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          switch (_name) {
            case "status":
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
              }
              status = booleanAdapter.read(jsonReader);
              break;
            case "code":
              TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
              if (errorCodeAdapter == null) {
                errorCodeAdapter = gson.getAdapter(ErrorCode.class);
                this.errorCodeAdapter = errorCodeAdapter;
              }
              code = errorCodeAdapter.read(jsonReader);
              break;
            case "message":
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              message = stringAdapter.read(jsonReader);
              break;
            default:
              // The values of unrecognised keys are skipped entirely, so extra fields do not stop
              // the read.
              jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Parsing always produces the concrete DeleteTripResponseValue, which carries the parcel
      // format.
      return new DeleteTripResponseValue(
          status,
          code,
          message);
    }
  }
}
