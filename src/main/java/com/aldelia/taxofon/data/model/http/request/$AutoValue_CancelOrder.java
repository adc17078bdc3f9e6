/*
 * Converts CancelOrder requests to and from JSON objects keyed user_info, offer_id and taxi_id
 * through Gson's streaming API. The outer abstract class passes its three values unchanged to
 * CancelOrderBase. The nested adapter does the conversion: write emits all keys in a fixed order,
 * and read gathers them in any order into locals before building a CancelOrderParcelable. Field
 * adapters are looked up from the shared Gson instance on first use and kept for later calls.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CancelOrder extends CancelOrderBase {

  $AutoValue_CancelOrder(
      UserInfo userInfo,
      int offerId,
      int taxiId) {
    super(userInfo, offerId, taxiId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<CancelOrder> {
    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    /**
     * One Integer adapter serves both offer_id and taxi_id, and whichever key or path reaches it
     * first fills it.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CancelOrder object) throws IOException {
      // A null request is written as the JSON literal null, and read returns null for that
      // literal.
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
      // The int values are boxed into Integer for the adapter and can never be null, so unlike
      // user_info these two keys always carry a number.
      TypeAdapter<Integer> offerIdAdapter = this.integerAdapter;
      if (offerIdAdapter == null) {
        this.integerAdapter = offerIdAdapter = gson.getAdapter(Integer.class);
      }
      offerIdAdapter.write(jsonWriter, object.getOfferId());
      jsonWriter.name("taxi_id");
      TypeAdapter<Integer> taxiIdAdapter = this.integerAdapter;
      if (taxiIdAdapter == null) {
        this.integerAdapter = taxiIdAdapter = gson.getAdapter(Integer.class);
      }
      taxiIdAdapter.write(jsonWriter, object.getTaxiId());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "CancelOrder" + ")";
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public CancelOrder read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // Both ints start at 0, so a missing key and an explicit null both end as 0 and cannot be
      // told apart from a real 0 afterwards.
      int offerId = 0;
      int taxiId = 0;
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
            break;
          }
          case "offer_id": {
            TypeAdapter<Integer> offerIdAdapter = this.integerAdapter;
            if (offerIdAdapter == null) {
              this.integerAdapter = offerIdAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer read here is unboxed. Gson's Integer adapter rejects text that is not an
            // integer, so a value such as "abc" fails the whole read with an exception rather than
            // giving 0.
            offerId = offerIdAdapter.read(jsonReader);
            break;
          }
          case "taxi_id": {
            TypeAdapter<Integer> taxiIdAdapter = this.integerAdapter;
            if (taxiIdAdapter == null) {
              this.integerAdapter = taxiIdAdapter = gson.getAdapter(Integer.class);
            }
            taxiId = taxiIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Trace: {"taxi_id":7,"offer_id":null,"note":[1]} skips the null and the unknown array,
      // giving CancelOrderParcelable(null, 0, 7).
      return new CancelOrderParcelable(userInfo, offerId, taxiId);
    }
  }
}
