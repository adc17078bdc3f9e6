/*
 * Reads and writes a BanInfo as a JSON object with one "message" member and builds an
 * AutoValue_BanInfo on each read. The String delegate is taken from the given Gson on first use
 * and kept in a volatile field for later calls.
 */
package com.aldelia.taxofon.data.model.http.response.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BanInfo_GsonTypeAdapter extends TypeAdapter<BanInfo> {

  private final Gson gson;
  private volatile TypeAdapter<String> stringAdapter;

  BanInfo_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter jsonWriter, BanInfo object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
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
    return "TypeAdapter(" + "BanInfo" + ")";
  }

  @SuppressWarnings("unchecked")
  @Override
  public BanInfo read(JsonReader jsonReader) throws IOException {
    // For example, {"message":"x","other":[1]} yields message "x", and {} or {"message":null}
    // yields a BanInfo with a null message, while a bare null yields no BanInfo at all.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String message = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null members are consumed here, so message keeps its null default and the String delegate
      // never reads a null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "message": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          message = stringAdapter.read(jsonReader);
          break;
        }
        // Skipping unknown members keeps the reader aligned, so endObject succeeds after the loop.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BanInfo(message);
  }

}
