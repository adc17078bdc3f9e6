/*
 * Converts a PaymentMethods request to and from a JSON object whose only key is user_info. It uses
 * a Gson TypeAdapter nested in an abstract class that passes its single constructor argument to
 * its superclass. The nested user object is handled by the UserInfo adapter from the supplied
 * Gson. That adapter is fetched on first use, cached for both directions, and read finishes by
 * building a ParcelablePaymentMethods.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PaymentMethods extends $$AutoValue_PaymentMethods {

  $AutoValue_PaymentMethods(
      UserInfo userInfo) {
    super(userInfo);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PaymentMethods> {
    private final Gson gson;
    /**
     * Fetched from gson the first time it is needed, then reused. It is volatile so that other
     * threads see the stored adapter.
     */
    private volatile TypeAdapter<UserInfo> userInfoAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentMethods object) throws IOException {
      // A null PaymentMethods is written as JSON null rather than as {}.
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
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "PaymentMethods" + ")";
    }

    @Override
    public PaymentMethods read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null under user_info is consumed and leaves userInfo null, the same result as an
        // absent key.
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
          // Any other key is skipped with its whole value, so the reader moves on to the next name
          // cleanly.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelablePaymentMethods(
          userInfo);
    }
  }
}
