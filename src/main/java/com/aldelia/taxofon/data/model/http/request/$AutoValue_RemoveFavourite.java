/*
 * Maps RemoveFavourite values to a JSON object with a nested "user_info" value and a numeric
 * "favourite_id", and back. Writing reads the getters, and reading collects both values before
 * building a RemoveFavouriteParcel. The UserInfo adapter and the Long adapter are each fetched
 * from Gson on first use and cached in volatile fields.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RemoveFavourite extends $$AutoValue_RemoveFavourite {

  /**
   * Hands both values unchanged to the $$AutoValue_RemoveFavourite constructor.
   */
  $AutoValue_RemoveFavourite(
      UserInfo userInfo,
      long favouriteId) {
    super(userInfo, favouriteId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<RemoveFavourite> {

    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RemoveFavourite object) throws IOException {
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
      // The id is a primitive, so it is always written. It is boxed to Long, and 0 appears as
      // "favourite_id":0 rather than being left out.
      jsonWriter.name("favourite_id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getFavouriteId());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public RemoveFavourite read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // The value stays 0L when "favourite_id" is missing or null, so a missing id reads the same
      // as a real 0.
      long favouriteId = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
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
            // The Long from the adapter is unboxed here. A null never gets this far, because null
            // values were skipped before the switch.
            favouriteId = longAdapter.read(jsonReader);
            continue;
          }
          // An unrecognised key has its value skipped whole, and the loop moves on to the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new RemoveFavouriteParcel(userInfo, favouriteId);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "RemoveFavourite" + ")";
    }
  }
}
