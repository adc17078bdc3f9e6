/*
 * Converts UserInfo values to and from a flat JSON object with the string keys "uuid",
 * "country_code" and "phone_number". Writing reads the three getters in that order, and reading
 * gathers the keys present into locals before building a UserInfoParcel. All three keys share one
 * string adapter, fetched from the supplied Gson the first time it is needed.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserInfo extends UserInfoBase {

  /**
   * Passes the three values unchanged to the UserInfoBase constructor.
   */
  $AutoValue_UserInfo(
      String uuid,
      String countryCode,
      String phoneNumber) {
    super(uuid, countryCode, phoneNumber);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UserInfo> {

    private final Gson gson;
    /**
     * Starts null and is set on the first non-null string written or read, then reused for all
     * three keys. It is volatile so the stored adapter is seen across threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UserInfo object) throws IOException {
      // A null object is written as a bare JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uuid");
      // A null field is written as JSON null under its key. If the writer does not serialize
      // nulls, the key is omitted.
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
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public UserInfo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uuid = null;
      String countryCode = null;
      String phoneNumber = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so {"uuid":null} reads the same as a missing uuid.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are compared exactly and case sensitively. For a repeated key the last value wins:
        // {"phone_number":"1","phone_number":"2"} gives "2".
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
          // Any other key has its value skipped whole, so extra fields are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required; {} gives a UserInfoParcel with all three values null.
      return new UserInfoParcel(uuid, countryCode, phoneNumber);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UserInfo" + ")";
    }
  }
}
