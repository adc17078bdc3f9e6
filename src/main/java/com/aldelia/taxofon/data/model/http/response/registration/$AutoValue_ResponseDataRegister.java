/*
 * Maps registration response data to and from a JSON object with the keys "name", "last_name",
 * "email", "error", "code" and "message". It also provides a base class that forwards all six
 * constructor values to BaseResponseDataRegister. Writing emits every key in that fixed order,
 * with an explicit null for each absent value. Reading accepts the keys in any order and builds a
 * ResponseDataRegisterValue. Adapters for String, ApiError and ErrorCode are fetched lazily from
 * the Gson instance and shared by write and read, with the String one serving four of the fields.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResponseDataRegister extends BaseResponseDataRegister {

  /**
   * All six arguments go straight to the BaseResponseDataRegister constructor in this order, so
   * any reordering must be made in both places.
   */
  $AutoValue_ResponseDataRegister(
      String firstName,
      String lastName,
      String email,
      ApiError error,
      ErrorCode errorCode,
      String errorMessage) {
    super(firstName, lastName, email, error, errorCode, errorMessage);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ResponseDataRegister> {
    private final Gson gson;
    /**
     * Shared by the four String fields, so whichever of them is handled first triggers the lookup
     * for all.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<ApiError> responseErrorAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, ResponseDataRegister object) throws IOException {
      // A Java null becomes a JSON null for the whole value rather than an object with null
      // fields.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      // The key is "name" while the value comes from getName(), which returns the firstName field;
      // the read branch maps the same key back to firstName.
      writer.name("name");
      if (object.getName() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getName());
      }
      writer.name("last_name");
      if (object.getLastName() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getLastName());
      }
      writer.name("email");
      if (object.getEmail() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getEmail());
      }
      // ApiError is written as a nested value by Gson's adapter for that type, separate from the
      // "code" and "message" keys that follow.
      writer.name("error");
      if (object.getError() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<ApiError> responseErrorAdapter = this.responseErrorAdapter;
        if (responseErrorAdapter == null) {
          responseErrorAdapter = this.responseErrorAdapter = gson.getAdapter(ApiError.class);
        }
        responseErrorAdapter.write(writer, object.getError());
      }
      // "code" carries the ErrorCode, whose JSON form depends on the adapter Gson supplies for
      // that type.
      writer.name("code");
      if (object.getErrorCode() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
        if (errorCodeAdapter == null) {
          errorCodeAdapter = this.errorCodeAdapter = gson.getAdapter(ErrorCode.class);
        }
        errorCodeAdapter.write(writer, object.getErrorCode());
      }
      writer.name("message");
      if (object.getErrorMessage() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getErrorMessage());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("ResponseDataRegister")
          .append(")")
          .toString();
    }

    @Override
    public ResponseDataRegister read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // All six start null, so a field missing from the input or given as JSON null reaches the
      // constructor as null.
      String firstName = null;
      String lastName = null;
      String email = null;
      ApiError error = null;
      ErrorCode errorCode = null;
      String errorMessage = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (name) {
          // Key "name" fills firstName, mirroring the write side.
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            firstName = stringAdapter.read(reader);
            break;
          }
          case "last_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            lastName = stringAdapter.read(reader);
            break;
          }
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            email = stringAdapter.read(reader);
            break;
          }
          case "error": {
            TypeAdapter<ApiError> responseErrorAdapter = this.responseErrorAdapter;
            if (responseErrorAdapter == null) {
              responseErrorAdapter = this.responseErrorAdapter = gson.getAdapter(ApiError.class);
            }
            error = responseErrorAdapter.read(reader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
            if (errorCodeAdapter == null) {
              errorCodeAdapter = this.errorCodeAdapter = gson.getAdapter(ErrorCode.class);
            }
            errorCode = errorCodeAdapter.read(reader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            errorMessage = stringAdapter.read(reader);
            break;
          }
          // Any other key is consumed with skipValue so the reader stays positioned on the next
          // name; without it, nextName would fail on an unread value.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Once an object is opened, this path always returns an object, never null; an empty {}
      // yields one with all six fields null.
      return new ResponseDataRegisterValue(
          firstName,
          lastName,
          email,
          error,
          errorCode,
          errorMessage);
    }
  }
}
