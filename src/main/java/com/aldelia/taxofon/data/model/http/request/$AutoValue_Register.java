/*
 * Converts Register values to and from a flat JSON object with the four string keys "uuid",
 * "country_code", "phone_number" and "token". The nested adapter writes an AuthCredentials through
 * its getters and reads back into a new RegisterParcel. All four keys share one Gson string
 * adapter, which is looked up from the supplied Gson on first use and then cached.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Register extends Register {

  /**
   * Passes the four values, in the same order, straight to the Register constructor and adds
   * nothing else.
   */
  $AutoValue_Register(
      String uuid,
      String countryCode,
      String phoneNumber,
      String token) {
    super(uuid, countryCode, phoneNumber, token);
  }

  /**
   * The toString below names it after Register, so logs and errors show "TypeAdapter(Register)"
   * even though the type parameter is AuthCredentials.
   */
  static final class GsonTypeAdapter extends TypeAdapter<AuthCredentials> {

    private final Gson gson;
    /**
     * This field is empty until the first non-null string is handled, then reused for every key.
     * It is volatile so a store made by one thread is seen by others; two racing threads may each
     * look it up, and the later store overwrites the earlier.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AuthCredentials object) throws IOException {
      // A null object becomes a bare JSON null rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uuid");
      // A null getter value is written as JSON null under its key. When the JsonWriter's
      // serializeNulls setting is off, Gson drops both name and value, so the key is absent. Keys
      // are always written in the order uuid, country_code, phone_number, token.
      if (object.getUuid() == null) {
        jsonWriter.nullValue();
      } else {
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

    @SuppressWarnings("unchecked")
    @Override
    public AuthCredentials read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and gives null, which leaves the reader positioned after
      // it.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uuid = null;
      String countryCode = null;
      String phoneNumber = null;
      String token = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is skipped, so the variable keeps its starting null;
        // {"token":null} reads the same as {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly and are case sensitive. If a key repeats, the later value wins:
        // {"uuid":"a","uuid":"b"} gives uuid "b".
        switch (_name) {
          case "uuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            uuid = stringAdapter.read(jsonReader);
            continue;
          }
          case "country_code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            phoneNumber = stringAdapter.read(jsonReader);
            continue;
          }
          case "token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            token = stringAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra fields
          // do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new RegisterParcel(uuid, countryCode, phoneNumber, token);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Register" + ")";
    }
  }
}
