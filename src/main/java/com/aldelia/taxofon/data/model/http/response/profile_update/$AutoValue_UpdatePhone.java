/*
 * Serialises a country code and phone number pair to and from JSON with Gson, under country_code
 * and phone_number. write emits both keys every time, using JSON null for a missing value. read
 * collects whichever keys are present, ignores null values and unknown keys, and returns a
 * ParcelableUpdatePhone. A single String adapter is fetched from the supplied Gson on first need
 * and cached for both fields and both directions.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdatePhone extends AbstractUpdatePhone {

  $AutoValue_UpdatePhone(
      String countryCode,
      String phoneNumber) {
    super(countryCode, phoneNumber);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UpdatePhone> {
    private final Gson gson;
    /**
     * This is a volatile cache. A race between threads only causes a duplicate lookup from Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdatePhone object) throws IOException {
      // A null UpdatePhone is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Country code is written before the phone number. read below does not rely on this order
      // because it matches fields by key.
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

    @Override
    public String toString() {
      return "TypeAdapter(" + "UpdatePhone" + ")";
    }

    @Override
    public UpdatePhone read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both values default to null, so an empty JSON object still produces a
      // ParcelableUpdatePhone with two null fields.
      String countryCode = null;
      String phoneNumber = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here rather than passed to the String adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
          // Other keys are skipped with their full value, whether nested or not.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelableUpdatePhone(countryCode, phoneNumber);
    }
  }
}
