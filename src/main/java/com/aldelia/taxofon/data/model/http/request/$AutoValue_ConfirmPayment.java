/*
 * Converts ConfirmPayment requests to and from JSON objects with the keys user_info, offer_id and
 * payment_method_id, using Gson's streaming reader and writer. The abstract class hands its three
 * values unchanged to ConfirmPaymentBase. The nested adapter writes the keys in that fixed order
 * and reads them in any order into locals. From those locals it builds a ConfirmPaymentParcelable.
 * Each field adapter is taken from the stored Gson instance the first time it is needed and cached
 * for both write and read.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ConfirmPayment extends ConfirmPaymentBase {

  $AutoValue_ConfirmPayment(
      UserInfo userInfo,
      int offerId,
      int paymentMethodId) {
    super(userInfo, offerId, paymentMethodId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ConfirmPayment> {
    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    /**
     * A single Integer adapter is shared by offer_id and payment_method_id, so it is fetched at
     * most once per race-free run, whichever key needs it first.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ConfirmPayment object) throws IOException {
      // A null request is written as JSON null, so no object braces are produced.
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
      // Both ints are boxed for the Integer adapter and are never null, so these keys always get a
      // numeric value, including 0.
      TypeAdapter<Integer> offerIdAdapter = this.integerAdapter;
      if (offerIdAdapter == null) {
        this.integerAdapter = offerIdAdapter = gson.getAdapter(Integer.class);
      }
      offerIdAdapter.write(jsonWriter, object.getOfferId());
      jsonWriter.name("payment_method_id");
      TypeAdapter<Integer> paymentMethodIdAdapter = this.integerAdapter;
      if (paymentMethodIdAdapter == null) {
        this.integerAdapter = paymentMethodIdAdapter = gson.getAdapter(Integer.class);
      }
      paymentMethodIdAdapter.write(jsonWriter, object.getPaymentMethodId());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ConfirmPayment" + ")";
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public ConfirmPayment read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      int offerId = 0;
      // Defaults of 0 mean an absent or null key reads back as 0.
      int paymentMethodId = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored; the matching local keeps its default.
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
            offerId = offerIdAdapter.read(jsonReader);
            break;
          }
          case "payment_method_id": {
            TypeAdapter<Integer> paymentMethodIdAdapter = this.integerAdapter;
            if (paymentMethodIdAdapter == null) {
              this.integerAdapter = paymentMethodIdAdapter = gson.getAdapter(Integer.class);
            }
            // The result is unboxed into an int. A number outside int range, such as 3000000000,
            // or a fractional one, such as 1.5, makes Gson's Integer adapter throw, aborting the
            // read.
            paymentMethodId = paymentMethodIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys have their full value skipped, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"payment_method_id":4,"offer_id":12} becomes ConfirmPaymentParcelable(null,
      // 12, 4), because the order of keys in the input does not matter.
      return new ConfirmPaymentParcelable(userInfo, offerId, paymentMethodId);
    }
  }
}
