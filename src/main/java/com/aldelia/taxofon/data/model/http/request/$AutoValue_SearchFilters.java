/*
 * Converts SearchFilters values to and from a JSON object with a nested "user_info" value, a
 * nested "location" Address2 value and two strings, "locale" and "country_code". Writing walks the
 * getters in that fixed order, and reading gathers whatever keys are present into local variables
 * before building a SearchFiltersImpl. Each nested type has its own lazily fetched adapter, and
 * both strings share one.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SearchFilters extends $$AutoValue_SearchFilters {

  /**
   * Passes all four values unchanged to the $$AutoValue_SearchFilters constructor.
   */
  $AutoValue_SearchFilters(
      UserInfo userInfo,
      Address2 location,
      String locale,
      String countryCode) {
    super(userInfo, location, locale, countryCode);
  }

  static final class GsonTypeAdapter extends TypeAdapter<SearchFilters> {

    private final Gson gson;
    /**
     * Each of these three adapter fields starts null and is filled from Gson the first time a
     * non-null value of its type is written or read. It is volatile so other threads see the
     * stored adapter.
     */
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    private volatile TypeAdapter<Address2> locationAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SearchFilters object) throws IOException {
      // A null filter object is written as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_info");
      // A null field is written as JSON null under its key. If the writer does not serialize
      // nulls, the key is left out instead.
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
        if (userInfoAdapter == null) {
          this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
        }
        userInfoAdapter.write(jsonWriter, object.getUserInfo());
      }
      // The location is written by whatever adapter Gson returns for Address2, so its inner layout
      // is set there and not here.
      jsonWriter.name("location");
      if (object.getLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
        }
        locationAdapter.write(jsonWriter, object.getLocation());
      }
      jsonWriter.name("locale");
      if (object.getLocale() == null) {
        jsonWriter.nullValue();
      } else {
        // Locale and country code use the same cached string adapter, so whichever is written
        // first performs the lookup for both.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLocale());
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
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SearchFilters read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns null instead of an object.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      Address2 location = null;
      String locale = null;
      String countryCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, leaving that variable null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly: a key "Locale" does not match "locale" and falls to the
        // default branch.
        switch (_name) {
          case "user_info": {
            TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
            if (userInfoAdapter == null) {
              this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
            }
            userInfo = userInfoAdapter.read(jsonReader);
            continue;
          }
          case "location": {
            TypeAdapter<Address2> locationAdapter = this.locationAdapter;
            if (locationAdapter == null) {
              this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
            }
            location = locationAdapter.read(jsonReader);
            continue;
          }
          case "locale": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            locale = stringAdapter.read(jsonReader);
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
          // An unknown key has its value skipped whole, including nested objects or arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Nothing is required. An empty object {} gives a SearchFiltersImpl with all four fields
      // null.
      return new SearchFiltersImpl(userInfo, location, locale, countryCode);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SearchFilters" + ")";
    }
  }
}
