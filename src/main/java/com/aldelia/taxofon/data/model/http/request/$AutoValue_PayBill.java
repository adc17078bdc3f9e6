/*
 * Converts a PayBill to and from a JSON object with the keys user_info and payment_method_id. It
 * uses a Gson TypeAdapter nested in an abstract class that forwards both constructor arguments to
 * its superclass. The user object is delegated to Gson's UserInfo adapter, and the id goes through
 * Gson's Integer adapter. Both adapters are fetched lazily and shared by write and read, and read
 * builds a ParcelablePayBill.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PayBill extends $$AutoValue_PayBill {

  $AutoValue_PayBill(
      UserInfo userInfo,
      int paymentMethodId) {
    super(userInfo, paymentMethodId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PayBill> {
    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    /**
     * Cached like the UserInfo adapter, and used to box the primitive id on write and unbox it on
     * read.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PayBill object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_info");
      // A null user is written as JSON null under user_info.
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
        if (userInfoAdapter == null) {
          this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
        }
        userInfoAdapter.write(jsonWriter, object.getUserInfo());
      }
      // payment_method_id is a primitive int, so it is always written, boxed to Integer. A value
      // of 0 is written as 0, not left out.
      jsonWriter.name("payment_method_id");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getPaymentMethodId());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "PayBill" + ")";
    }

    @Override
    public PayBill read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // Defaults to 0 when the key is absent or null, so read cannot tell an id of 0 from a
      // missing one. Example: {"user_info": null} yields a null user and an id of 0.
      int paymentMethodId = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here is what stops a null payment_method_id from being unboxed into the
        // int local.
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
          case "payment_method_id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            paymentMethodId = integerAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelablePayBill(
          userInfo,
          paymentMethodId);
    }
  }
}
