/*
 * Converts RegisterValidate values to and from a JSON object with the string keys validation_code,
 * phone_number and security_token. Its GsonTypeAdapter writes the keys in that fixed order. It
 * reads them in any order, skips unknown keys and builds AutoValue_RegisterValidate from what it
 * found. A single String adapter, taken from the supplied Gson on first use and cached, handles
 * all three fields in both directions.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor forwards validationCode, phoneNumber and securityToken to RegisterValidateBase
 * in that order.
 */
final class AutoValue_RegisterValidate extends RegisterValidateBase {
  AutoValue_RegisterValidate(
      String validationCode,
      String phoneNumber,
      String securityToken) {
    super(validationCode, phoneNumber, securityToken);
  }

  static final class GsonTypeAdapter extends TypeAdapter<RegisterValidate> {
    private final Gson gson;
    /**
     * This cache is shared by write and read. It is filled lazily, and volatile so that a stored
     * adapter is visible across threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterValidate object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("validation_code");
      if (object.getValidationCode() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying to a local avoids re-reading the volatile field between the check and its use.
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getValidationCode());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("security_token");
      if (object.getSecurityToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getSecurityToken());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "RegisterValidate" + ")";
    }

    @Override
    public RegisterValidate read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String validationCode = null;
      String phoneNumber = null;
      String securityToken = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and ignored, so its local stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A duplicate key keeps its last value, and keys are matched case-sensitively.
        switch (_name) {
          case "validation_code": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            validationCode = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            phoneNumber = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "security_token": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            securityToken = stringTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping the whole unknown value keeps the reader in position for the closing
            // endObject.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RegisterValidate(
          validationCode,
          phoneNumber,
          securityToken);
    }
  }
}
