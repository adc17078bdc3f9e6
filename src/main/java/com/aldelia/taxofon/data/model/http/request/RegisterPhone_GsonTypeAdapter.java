/*
 * Converts RegisterPhone to and from a JSON object with the keys device_uuid, country_code,
 * phone_number and username. write emits them in that fixed order, and read accepts them in any
 * order. read gathers each value into a local that starts as null, then builds a
 * RegisterPhoneParcel with one constructor call. One String adapter from the supplied Gson is
 * fetched on first use and then shared by all four fields and both directions.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class RegisterPhone_GsonTypeAdapter extends TypeAdapter<RegisterPhone> {
  private final Gson gson;
  /**
   * Volatile, so an adapter stored by one thread becomes visible to others; concurrent first calls
   * may each fetch one from Gson before either is stored.
   */
  private volatile TypeAdapter<String> stringAdapter;
  RegisterPhone_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @SuppressWarnings("unchecked")
    @Override
  public void write(JsonWriter writer, RegisterPhone value) throws IOException {
    // A null request is written as a bare JSON null, not an empty object.
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("device_uuid");
    // Each key is named before its value; a null field is written as JSON null, and whether the
    // key then appears depends on the writer's serializeNulls setting.
    if (value.getDeviceUuid() == null) {
      writer.nullValue();
    }
    else {
      // Reads the volatile field once into a local, so the null check and the write see the same
      // adapter even if another thread stores one meanwhile.
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(writer, value.getDeviceUuid());
    }
    writer.name("country_code");
    if (value.getCountryCode() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(writer, value.getCountryCode());
    }
    writer.name("phone_number");
    if (value.getPhoneNumber() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(writer, value.getPhoneNumber());
    }
    writer.name("username");
    if (value.getUsername() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(writer, value.getUsername());
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return ("TypeAdapter(" + "RegisterPhone" + ")");
  }

  @SuppressWarnings("unchecked")
    @Override
  public RegisterPhone read(JsonReader reader) throws IOException {
    // A top-level JSON null returns null rather than an instance.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    String deviceUuid = null;
    String countryCode = null;
    String phoneNumber = null;
    String username = null;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // A JSON null value is consumed and the field keeps null, so an explicit null and a missing
      // key give the same result.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      // Example: {"phone_number":"555","device_uuid":"d","extra":{}} gives phoneNumber "555" and
      // deviceUuid "d", skips the object under extra and leaves countryCode and username null. A
      // repeated key keeps its last value.
      switch (_name) {
        case "device_uuid": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          deviceUuid = stringAdapter.read(reader);
          break;
        }
        case "country_code": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          countryCode = stringAdapter.read(reader);
          break;
        }
        case "phone_number": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          phoneNumber = stringAdapter.read(reader);
          break;
        }
        case "username": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          username = stringAdapter.read(reader);
          break;
        }
        default: {
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    // Fields never seen in the input are passed as null.
    return new RegisterPhoneParcel(
        deviceUuid,
        countryCode,
        phoneNumber,
        username);
  }
}
