/*
 * Converts Trips values to and from a JSON object holding a nested user_info object, a string
 * offer_id, and integer limit and offset values. Its GsonTypeAdapter writes these four keys in
 * order. It reads them in any order into locals and then builds AutoValue_Trips. It caches a
 * separate UserInfo, String and Integer adapter from the supplied Gson, each fetched on first use.
 * Unlike the string and object fields, limit and offset are primitive ints and can never be
 * written as null.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor passes userInfo, offerId, limit and offset to TripsRequest in that order.
 */
final class AutoValue_Trips extends TripsRequest {
  AutoValue_Trips(
      UserInfo userInfo,
      String offerId,
      int limit,
      int offset) {
    super(userInfo, offerId, limit, offset);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Trips> {
    private final Gson gson;
    /**
     * Each cached adapter is filled the first time its type is needed, in write or read. Each is
     * volatile so that threads share what was stored.
     */
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Trips object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_info");
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UserInfo> userInfoTypeAdapter = userInfoAdapter;
        if (userInfoTypeAdapter == null) {
          userInfoTypeAdapter = gson.getAdapter(UserInfo.class);
          userInfoAdapter = userInfoTypeAdapter;
        }
        userInfoTypeAdapter.write(jsonWriter, object.getUserInfo());
      }
      jsonWriter.name("offer_id");
      if (object.getOfferId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getOfferId());
      }
      jsonWriter.name("limit");
      // This needs no null check on the value, because getLimit supplies an int that is boxed to
      // an Integer for the adapter.
      TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
      if (integerTypeAdapter == null) {
        integerTypeAdapter = gson.getAdapter(Integer.class);
        integerAdapter = integerTypeAdapter;
      }
      integerTypeAdapter.write(jsonWriter, object.getLimit());
      jsonWriter.name("offset");
      // This second local reads the same integerAdapter cache, so the Integer adapter is fetched
      // from Gson at most once unless threads race.
      TypeAdapter<Integer> integerTypeAdapter1 = integerAdapter;
      if (integerTypeAdapter1 == null) {
        integerTypeAdapter1 = gson.getAdapter(Integer.class);
        integerAdapter = integerTypeAdapter1;
      }
      integerTypeAdapter1.write(jsonWriter, object.getOffset());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Trips" + ")";
    }

    @Override
    public Trips read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      String offerId = null;
      // The ints start at 0, so an absent or null limit or offset reads as 0 rather than failing.
      int limit = 0;
      int offset = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming JSON nulls here also keeps a null from reaching the int unboxing in the limit
        // and offset branches.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user_info": {
            TypeAdapter<UserInfo> userInfoTypeAdapter = userInfoAdapter;
            if (userInfoTypeAdapter == null) {
              userInfoTypeAdapter = gson.getAdapter(UserInfo.class);
              userInfoAdapter = userInfoTypeAdapter;
            }
            userInfo = userInfoTypeAdapter.read(jsonReader);
            break;
          }
          case "offer_id": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            offerId = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "limit": {
            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = integerTypeAdapter;
            }
            // The Integer the adapter returns is unboxed into limit. The null check above means a
            // null token never gets this far.
            limit = integerTypeAdapter.read(jsonReader);
            break;
          }
          case "offset": {
            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = integerTypeAdapter;
            }
            offset = integerTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key's whole value is skipped to keep the reader aligned for endObject.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Trips(
          userInfo,
          offerId,
          limit,
          offset);
    }
  }
}
