/*
 * Converts a MerchantPaymentRequestData to and from a JSON object with the keys hmac, token,
 * user_info and provider. It uses a Gson TypeAdapter nested inside an abstract class. write emits
 * the four keys in that fixed order and writes JSON null for any null getter. read takes the keys
 * in any order, skips nulls and unknown keys, and builds a ParcelableMerchantPaymentRequestData. A
 * String delegate and a UserInfo delegate are fetched lazily from the constructor's Gson and
 * cached for both directions.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes hmac, token, userInfo and provider to $$AutoValue_MyMerchantPaymentRequestData unchanged.
 */
abstract class $AutoValue_MyMerchantPaymentRequestData extends $$AutoValue_MyMerchantPaymentRequestData {

  $AutoValue_MyMerchantPaymentRequestData(
      String hmac,
      String token,
      UserInfo userInfo,
      String provider) {
    super(hmac, token, userInfo, provider);
  }

  static final class GsonTypeAdapter extends TypeAdapter<MerchantPaymentRequestData> {
    private final Gson gson;
    /**
     * One adapter serves hmac, token and provider. It is volatile so that threads share the value
     * once it has been fetched.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, MerchantPaymentRequestData object) throws IOException {
      // A null object produces a bare JSON null, and read maps that back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("hmac");
      // A null hmac is written as an explicit JSON null rather than passed to the String delegate.
      // The same pattern applies to token and provider below.
      if (object.getHmac() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getHmac());
      }
      jsonWriter.name("token");
      if (object.getToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getToken());
      }
      jsonWriter.name("user_info");
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        // user_info is delegated to Gson's UserInfo adapter, so the nested fields follow whatever
        // that adapter writes.
        TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
        if (userInfoAdapter == null) {
          this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
        }
        userInfoAdapter.write(jsonWriter, object.getUserInfo());
      }
      jsonWriter.name("provider");
      if (object.getProvider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getProvider());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Returns a fixed label naming the enclosing class, used when the adapter is printed.
      return "TypeAdapter(" + "MyMerchantPaymentRequestData" + ")";
    }

    @Override
    public MerchantPaymentRequestData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals default to null, so a key that is missing or null leaves that value null in the
      // built object.
      String hmac = null;
      String token = null;
      UserInfo userInfo = null;
      String provider = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped before the switch, which keeps the String and
        // UserInfo delegates from ever receiving a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "hmac": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            hmac = stringAdapter.read(jsonReader);
            break;
          }
          case "token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            token = stringAdapter.read(jsonReader);
            break;
          }
          case "user_info": {
            TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
            if (userInfoAdapter == null) {
              this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
            }
            userInfo = userInfoAdapter.read(jsonReader);
            break;
          }
          case "provider": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            provider = stringAdapter.read(jsonReader);
            break;
          }
          // Keys outside the four known ones are skipped along with their values, whatever their
          // depth.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // hmac, token and provider are all Strings, so the argument order must match the constructor
      // exactly. A mix-up would compile without error.
      return new ParcelableMerchantPaymentRequestData(
          hmac,
          token,
          userInfo,
          provider);
    }
  }
}
