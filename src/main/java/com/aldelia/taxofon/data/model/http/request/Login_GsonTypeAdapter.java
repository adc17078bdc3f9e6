/*
 * Converts Login to and from a JSON object with the keys username, password and device_uuid. write
 * emits the three keys in that order, while read accepts them in any order. read collects each
 * value into a local that starts as null, then builds a ParcelableUserInfo. One String adapter
 * from the supplied Gson is fetched on first use and shared by all fields and both directions.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class Login_GsonTypeAdapter extends TypeAdapter<Login> {
  private final Gson gson;
  /**
   * Volatile, so an adapter stored by one thread is seen by others; concurrent first calls may
   * each fetch one.
   */
  private volatile TypeAdapter<String> stringAdapter;
  Login_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @SuppressWarnings("unchecked")
    @Override
  public void write(JsonWriter writer, Login value) throws IOException {
    // A null Login is written as a bare JSON null.
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("username");
    // A null field is written as JSON null; whether the key then appears depends on the writer's
    // serializeNulls setting.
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
    writer.name("password");
    if (value.getPassword() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(writer, value.getPassword());
    }
    writer.name("device_uuid");
    if (value.getDeviceUuid() == null) {
      writer.nullValue();
    }
    else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(writer, value.getDeviceUuid());
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return ("TypeAdapter(" + "Login" + ")");
  }

  @SuppressWarnings("unchecked")
    @Override
  public Login read(JsonReader reader) throws IOException {
    // A top-level JSON null returns null rather than an object.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    String username = null;
    String password = null;
    String deviceUuid = null;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // A JSON null value is consumed and the field left null, the same as an absent key.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      // Example: {"username":"u","remember":true} gives username "u", skips remember through the
      // default branch and leaves password and deviceUuid null. A repeated key keeps its last
      // value.
      switch (_name) {
        case "username": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          username = stringAdapter.read(reader);
          break;
        }
        case "password": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          password = stringAdapter.read(reader);
          break;
        }
        case "device_uuid": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          deviceUuid = stringAdapter.read(reader);
          break;
        }
        default: {
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    return new ParcelableUserInfo(
        username,
        password,
        deviceUuid);
  }
}
