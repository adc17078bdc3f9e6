/*
 * Converts UpdateFavourite values to and from a JSON object with four keys: "user_info" (nested),
 * "favourite_id" (number), "location" (a nested Address2) and "favourite_name" (string). Writing
 * walks the getters in that order, and reading collects the keys present before building an
 * UpdateFavouriteParcel. Each of the four adapter fields is filled from Gson on first use and kept
 * for later calls.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateFavourite extends $$AutoValue_UpdateFavourite {

  /**
   * Hands all four values unchanged to the $$AutoValue_UpdateFavourite constructor.
   */
  $AutoValue_UpdateFavourite(
      UserInfo userInfo,
      long favouriteId,
      Address2 location,
      String favouriteName) {
    super(userInfo, favouriteId, location, favouriteName);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UpdateFavourite> {

    private final Gson gson;
    /**
     * These four volatile fields each start null. A lookup stored by one thread is seen by the
     * others, and a racing duplicate lookup just overwrites the same field.
     */
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Address2> locationAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UpdateFavourite object) throws IOException {
      // A null object is written as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_info");
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
        if (userInfoAdapter == null) {
          this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
        }
        userInfoAdapter.write(jsonWriter, object.getUserInfo());
      }
      // Unlike the other three keys, favourite_id has no null branch because it is a primitive
      // long. It is always written, as 0 when unset.
      jsonWriter.name("favourite_id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getFavouriteId());
      jsonWriter.name("location");
      // Null location or name values are written as JSON null. A writer that does not serialize
      // nulls leaves the key out instead.
      if (object.getLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
        }
        locationAdapter.write(jsonWriter, object.getLocation());
      }
      jsonWriter.name("favourite_name");
      if (object.getFavouriteName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFavouriteName());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public UpdateFavourite read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed and returns null.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // Stays 0L when "favourite_id" is missing or null, so a missing id cannot be told apart from
      // an id of 0.
      long favouriteId = 0L;
      Address2 location = null;
      String favouriteName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the matching variable keeps its default. This
        // also keeps the Long unboxing below from receiving null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly; if one repeats, the later value replaces the earlier one.
        switch (_name) {
          case "user_info": {
            TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
            if (userInfoAdapter == null) {
              this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
            }
            userInfo = userInfoAdapter.read(jsonReader);
            continue;
          }
          case "favourite_id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            favouriteId = longAdapter.read(jsonReader);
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
          case "favourite_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            favouriteName = stringAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its whole value skipped, nested structures included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new UpdateFavouriteParcel(userInfo, favouriteId, location, favouriteName);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UpdateFavourite" + ")";
    }
  }
}
