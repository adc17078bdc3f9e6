/*
 * Concrete country-codes response plus its Gson adapter. The adapter turns a JSON object with
 * "status", "message" and "country_codes" into an AutoValue_ResponseCountryCodes and writes one
 * back under the same keys. It fetches the Boolean, String and List<CountryCode> adapters from the
 * shared Gson on first use and caches them in volatile fields, so later calls skip the lookup.
 * Racing threads at worst repeat that lookup.
 */
package com.aldelia.taxofon.data.model.http.response.country_codes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ResponseCountryCodes extends AbstractResponseCountryCodes {

  AutoValue_ResponseCountryCodes(
            boolean status,
        String message,
        List<CountryCode> countryCodes) {
    super(status, message, countryCodes);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ResponseCountryCodes> {

    private final Gson gson;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached with its full generic type so Gson converts each element as a CountryCode rather than
     * as a plain map.
     */
    private volatile TypeAdapter<List<CountryCode>> listAdapter;

    GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ResponseCountryCodes object) throws IOException {
      // A null response is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      // The list key is always emitted, as null when there is no list. An empty list is written as
      // an empty array.
      jsonWriter.name("country_codes");
      if (object.getCountryCodes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CountryCode>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          // The cast is unchecked because getParameterized returns a wildcard TypeToken. The type
          // built here matches the declared field type.
          this.listAdapter = listAdapter = (TypeAdapter<List<CountryCode>>) gson.getAdapter(TypeToken.getParameterized(List.class, CountryCode.class));
        }
        listAdapter.write(jsonWriter, object.getCountryCodes());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseCountryCodes" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseCountryCodes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent or null keys leave these defaults. A body of {} parses to status false with a null
      // message and a null list, not an empty list.
      boolean status = false;
      String message = null;
      List<CountryCode> countryCodes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, which keeps the Boolean from
        // being unboxed as null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            status = booleanAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            message = stringAdapter.read(jsonReader);
            break;
          }
          case "country_codes": {
            TypeAdapter<List<CountryCode>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter = listAdapter = (TypeAdapter<List<CountryCode>>) gson.getAdapter(TypeToken.getParameterized(List.class, CountryCode.class));
            }
            countryCodes = listAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognized keys are skipped whole, nested content included.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the last value read is the one stored.
      return new AutoValue_ResponseCountryCodes(status, message, countryCodes);
    }
  }

}
