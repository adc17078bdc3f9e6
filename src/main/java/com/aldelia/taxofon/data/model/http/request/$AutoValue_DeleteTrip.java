/*
 * Converts DeleteTrip requests to and from JSON objects with the keys user_info and offer_id using
 * Gson's streaming reader and writer. The abstract class forwards its two values to
 * DeleteTripBase. write emits both keys in that order. read accepts them in any order and builds a
 * DeleteTripParcelable. The UserInfo and Integer adapters come from the stored Gson instance on
 * first use and are kept for later calls.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DeleteTrip extends DeleteTripBase {

  $AutoValue_DeleteTrip(
      UserInfo userInfo,
      int offerId) {
    super(userInfo, offerId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<DeleteTrip> {
    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    /**
     * Integer adapter used only for offer_id; it stays null until the first write or read of that
     * key.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DeleteTrip object) throws IOException {
      // A null request is written as the JSON literal null.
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
      jsonWriter.name("offer_id");
      // The offer id is an int, so it is boxed for the adapter and never written as null.
      TypeAdapter<Integer> offerIdAdapter = this.integerAdapter;
      if (offerIdAdapter == null) {
        this.integerAdapter = offerIdAdapter = gson.getAdapter(Integer.class);
      }
      offerIdAdapter.write(jsonWriter, object.getOfferId());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DeleteTrip" + ")";
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public DeleteTrip read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // offerId defaults to 0, so an absent or null offer_id becomes 0.
      int offerId = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and skipped, keeping the default.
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
            break;
          }
          case "offer_id": {
            TypeAdapter<Integer> offerIdAdapter = this.integerAdapter;
            if (offerIdAdapter == null) {
              this.integerAdapter = offerIdAdapter = gson.getAdapter(Integer.class);
            }
            // Unboxing the read Integer; a non-integer or out-of-range value makes the adapter
            // throw and the whole read fails.
            offerId = offerIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"offer_id":"15"} gives DeleteTripParcelable(null, 15), since Gson's Integer
      // adapter also accepts a quoted number.
      return new DeleteTripParcelable(userInfo, offerId);
    }
  }
}
