/*
 * Converts Confirmation requests to and from JSON objects with five string keys: uuid,
 * country_code, phone_number, pin_code and token. The abstract class passes those five values to
 * ConfirmationBase. The nested Gson adapter does the conversion. write emits the keys in that
 * fixed order, writing null for missing members. read fills five string locals from keys in any
 * order and builds an AutoValue_Confirmation. One string adapter, fetched lazily from the stored
 * Gson instance, serves every key on both paths.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Confirmation extends ConfirmationBase {

  /**
   * All five parameters are Strings, so passing them to super in a different order would still
   * compile but would silently mix up the fields.
   */
  $AutoValue_Confirmation(
      String uuid,
      String countryCode,
      String phoneNumber,
      String pinCode,
      String token) {
    super(uuid, countryCode, phoneNumber, pinCode, token);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Confirmation> {
    private final Gson gson;
    /**
     * This single volatile field is shared by all five keys; it starts null and is filled the
     * first time any string is written or read.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Confirmation object) throws IOException {
      // A null request becomes the JSON literal null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uuid");
      // A null member is written as "uuid": null rather than dropped, so every output object has
      // all five keys.
      if (object.getUuid() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field once into a local keeps the null check and the write on the
        // same reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUuid());
      }
      jsonWriter.name("country_code");
      if (object.getCountryCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCountryCode());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("pin_code");
      if (object.getPinCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPinCode());
      }
      jsonWriter.name("token");
      if (object.getToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getToken());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Confirmation" + ")";
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public Confirmation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts null, so a key that is missing or explicitly null leaves its field null
      // in the result.
      String uuid = null;
      String countryCode = null;
      String phoneNumber = null;
      String pinCode = null;
      String token = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token is consumed here so the reader can move on to the next name; otherwise
        // the following nextName call would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is by exact key text, so a key such as "phoneNumber" is not recognised and is
        // skipped; a repeated key keeps its last value.
        switch (_name) {
          case "uuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            uuid = stringAdapter.read(jsonReader);
            break;
          }
          case "country_code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryCode = stringAdapter.read(jsonReader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            phoneNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "pin_code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            pinCode = stringAdapter.read(jsonReader);
            break;
          }
          case "token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            token = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped with its whole value, whether scalar, array or object.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The locals are passed in the constructor's order. For example, {"token":"t","uuid":"u"}
      // yields an object whose uuid is "u", whose token is "t", and whose other three fields are
      // null.
      return new AutoValue_Confirmation(uuid, countryCode, phoneNumber, pinCode, token);
    }
  }
}
