/*
 * Converts delete-card responses between JSON and objects with Gson. The abstract class only
 * passes the three values up to DeleteCardResponseBase. Its nested GsonTypeAdapter writes any
 * DeleteCardResponse as an object with the keys status, code and message, and reads such an object
 * back into a new DeleteCardResponseValue. It looks up the Boolean, ErrorCode and String adapters
 * from the Gson instance the first time each is needed, then keeps them in fields for later calls.
 */
package com.aldelia.taxofon.data.model.http.response.delete_card;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "deprecation", "Immutable"})
abstract class $AutoValue_ResponseDataDeleteCard extends DeleteCardResponseBase {

  $AutoValue_ResponseDataDeleteCard(
      boolean status,
      ErrorCode errorCode,
      String errorMessage) {
    super(status, errorCode, errorMessage);
  }

  // Instances come from DeleteCardResponse.typeAdapter, and each one holds its own adapter caches,
  // which start out null.
  static final class GsonTypeAdapter extends TypeAdapter<DeleteCardResponse> {

    private final Gson gson;
    /**
     * These are volatile so that an adapter stored by one thread is seen by others. If two threads
     * race, both call gson.getAdapter and each stores what it got.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void write(JsonWriter jsonWriter, DeleteCardResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // The field is read once into a local, so the null check and the write use the same
      // reference.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // getStatus returns a primitive, so status is always written as true or false, never as
      // null.
      booleanAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("code");
      // A null code is written as an explicit JSON null rather than left out, so all three keys
      // always appear in the output.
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
      return "TypeAdapter(" + "ResponseDataDeleteCard" + ")";
    }

    @Override
    public DeleteCardResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be gives a null response rather than an error.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults stay for any key that is missing or null. For example, {"message":"x"}
      // reads as status false, code null and message "x".
      boolean status = false;
      ErrorCode errorCode = null;
      String errorMessage = null;
      // If a key appears more than once, the last value read wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and the default is kept. This also keeps a null from reaching
        // the boolean status, where unboxing it would fail.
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
              errorCode = errorCodeAdapter.read(jsonReader);
              break;
            case "message":
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              errorMessage = stringAdapter.read(jsonReader);
              break;
            // Unknown keys have their whole value skipped, so extra fields in the JSON do not
            // break parsing.
            default:
              jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is always the concrete DeleteCardResponseValue, so parsed responses use its
      // parcel format.
      return new DeleteCardResponseValue(
          status,
          errorCode,
          errorMessage);
    }
  }
}
