/*
 * Converts ResponseRegisterValidate objects to and from a JSON object with the keys "status",
 * "user_token", "country_code", "phone_number", "username", "code" and "message". It also defines
 * the concrete class whose constructor forwards those seven values to
 * ResponseRegisterValidateValue. The nested adapter writes every key in that order, always
 * including status, and writes the rest as null when absent. It reads keys in any order into local
 * variables before building an AutoValue_ResponseRegisterValidate. Adapters for Boolean, String
 * and ErrorCode are resolved from Gson on first use and cached in fields that both directions
 * share.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Final, and the class that read instantiates directly.
 */
final class AutoValue_ResponseRegisterValidate extends ResponseRegisterValidateValue {

  /**
   * Passes all seven values unchanged to ResponseRegisterValidateValue; no checks are made here,
   * so null strings and a null errorCode are accepted.
   */
  AutoValue_ResponseRegisterValidate(
      boolean status,
      String userToken,
      String countryCode,
      String phoneNumber,
      String username,
      ErrorCode errorCode,
      String errorMessage) {
    super(status, userToken, countryCode, phoneNumber, username, errorCode, errorMessage);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ResponseRegisterValidate> {
    private final Gson gson;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * One String adapter covers user_token, country_code, phone_number, username and message.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, ResponseRegisterValidate object) throws IOException {
      // A null object becomes a bare JSON null rather than an object with null fields.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("status");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // getStatus returns a primitive boolean that is boxed for the Boolean adapter, so this key
      // is never written as null.
      booleanAdapter.write(writer, object.getStatus());
      writer.name("user_token");
      if (object.getUserToken() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getUserToken());
      }
      writer.name("country_code");
      if (object.getCountryCode() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getCountryCode());
      }
      writer.name("phone_number");
      if (object.getPhoneNumber() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getPhoneNumber());
      }
      writer.name("username");
      if (object.getUsername() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.getUsername());
      }
      // The error fields sit at the same level as the success fields rather than in a nested
      // object.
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
          .append("ResponseRegisterValidate")
          .append(")")
          .toString();
    }

    @Override
    public ResponseRegisterValidate read(JsonReader reader) throws IOException {
      // A top-level JSON null yields a null result instead of an object.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // status defaults to false, so a response without "status", or with "status": null, reads as
      // false; the strings and errorCode default to null the same way.
      boolean status = false;
      String userToken = null;
      String countryCode = null;
      String phoneNumber = null;
      String username = null;
      ErrorCode errorCode = null;
      String errorMessage = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        // Null values are consumed here before the switch, so no delegate adapter ever sees a null
        // token.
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
          case "user_token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            userToken = stringAdapter.read(reader);
            break;
          }
          case "country_code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            countryCode = stringAdapter.read(reader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            phoneNumber = stringAdapter.read(reader);
            break;
          }
          case "username": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            username = stringAdapter.read(reader);
            break;
          }
          // Example: {"status":false,"message":"x"} leaves userToken, countryCode, phoneNumber,
          // username and errorCode null and sets only errorMessage to "x".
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
          // Keys outside the seven above are skipped along with their whole value, so extra keys
          // do not break parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Argument order must match the constructor; the five String arguments could be swapped
      // without any type error.
      return new AutoValue_ResponseRegisterValidate(
          status,
          userToken,
          countryCode,
          phoneNumber,
          username,
          errorCode,
          errorMessage);
    }
  }
}
