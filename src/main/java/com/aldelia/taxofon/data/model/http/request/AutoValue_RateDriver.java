/*
 * Converts RateDriver values to and from a JSON object with the keys offer_id, rating and comment,
 * which hold strings, and user_info, which holds a nested object, so that a Gson instance can send
 * and receive them. The nested GsonTypeAdapter writes the keys in that fixed order. It reads them
 * in any order and builds a new AutoValue_RateDriver from whatever it collected. It gets the
 * String and UserInfo conversions from the supplied Gson on first use, then keeps them in fields
 * that write and read share.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor passes the four values to $AutoValue_RateDriver unchanged and in the same order.
 * In this file, read is the only caller.
 */
final class AutoValue_RateDriver extends $AutoValue_RateDriver {
  AutoValue_RateDriver(
      String offerId,
      String rating,
      String comment,
      UserInfo userInfo) {
    super(offerId, rating, comment, userInfo);
  }

  static final class GsonTypeAdapter extends TypeAdapter<RateDriver> {
    private final Gson gson;
    /**
     * These cached adapters stay null until a value of their type is first written or read. They
     * are volatile so that an adapter stored by one thread is seen by another; a race between
     * threads at most repeats the getAdapter lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RateDriver object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("offer_id");
      if (object.getOfferId() == null) {
        jsonWriter.nullValue();
      } else {
        // The cached field is copied to a local, so the null check and the write use the same
        // adapter even if another thread stores one in between.
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getOfferId());
      }
      jsonWriter.name("rating");
      if (object.getRating() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getRating());
      }
      jsonWriter.name("comment");
      if (object.getComment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getComment());
      }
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
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "RateDriver" + ")";
    }

    @Override
    public RateDriver read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String offerId = null;
      String rating = null;
      String comment = null;
      UserInfo userInfo = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here, so the field keeps its null default and no delegate
        // adapter ever receives a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "offer_id": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            offerId = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "rating": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            rating = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "comment": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            comment = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "user_info": {
            TypeAdapter<UserInfo> userInfoTypeAdapter = userInfoAdapter;
            if (userInfoTypeAdapter == null) {
              userInfoTypeAdapter = gson.getAdapter(UserInfo.class);
              userInfoAdapter = userInfoTypeAdapter;
            }
            userInfo = userInfoTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key's value is skipped whole, nested arrays and objects included, so the
            // reader stays positioned for the next name or for endObject.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RateDriver(
          offerId,
          rating,
          comment,
          userInfo);
    }
  }
}
