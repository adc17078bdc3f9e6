/*
 * Converts Transactions values to and from a JSON object holding a nested "user_info" value and a
 * numeric "id". Writing takes the id from getId(); reading stores the "id" value as paymentId and
 * passes it to a TransactionsParcel, so the same number makes the round trip under one key. Both
 * adapters are fetched from Gson once and cached.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Transactions extends $$AutoValue_Transactions {

  /**
   * Passes both values unchanged to the $$AutoValue_Transactions constructor.
   */
  $AutoValue_Transactions(
      UserInfo userInfo,
      long paymentId) {
    super(userInfo, paymentId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Transactions> {

    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Transactions object) throws IOException {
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
      // The key is "id" and the value comes from getId(), so it is always present:
      // {"user_info":…,"id":42} for an id of 42, or "id":0 when unset.
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transactions read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // The value stays 0L if "id" is missing or null, so a missing id reads the same as 0.
      long paymentId = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and skipped before the switch, which keeps the long
        // unboxing below from ever seeing null.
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
          // Reading {"id":42} sets paymentId to 42. No other key fills it.
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            paymentId = longAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its value skipped so the loop can continue.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new TransactionsParcel(userInfo, paymentId);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Transactions" + ")";
    }
  }
}
