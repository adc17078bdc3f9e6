/*
 * Converts a MerchantParamsRequestData to and from a JSON object with the keys account_id,
 * api_version, user_info and provider. The work is done by a Gson TypeAdapter nested in an
 * abstract class that hands its four constructor arguments to MyMerchantParamsRequest. write emits
 * the keys in that fixed order, and read accepts them in any order before building a
 * ParcelableMerchantParamsRequestData. The two cached delegates, one for String and one for
 * UserInfo, are fetched lazily from the constructor's Gson and shared by both directions.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MyMerchantParamsRequestData extends MyMerchantParamsRequest {

  $AutoValue_MyMerchantParamsRequestData(
      String accountId,
      String apiVersion,
      UserInfo userInfo,
      String provider) {
    super(accountId, apiVersion, userInfo, provider);
  }

  static final class GsonTypeAdapter extends TypeAdapter<MerchantParamsRequestData> {
    private final Gson gson;
    /**
     * Shared by the three string keys, and filled by whichever string is written or read first.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, MerchantParamsRequestData object) throws IOException {
      // A null object is written as JSON null rather than as an object with null members.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("account_id");
      // Each nullable field gets an explicit null branch. The key name is always written first, so
      // the writer's serialize-nulls setting decides whether a null key appears in the output.
      if (object.getAccountId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAccountId());
      }
      jsonWriter.name("api_version");
      if (object.getApiVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getApiVersion());
      }
      jsonWriter.name("user_info");
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        // The nested user object is written by the UserInfo adapter that the supplied Gson
        // provides, so its JSON shape is defined outside this class.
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
      // The label uses the enclosing class name rather than the name of the handled
      // MerchantParamsRequestData type.
      return "TypeAdapter(" + "MyMerchantParamsRequestData" + ")";
    }

    @Override
    public MerchantParamsRequestData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts null, so any key that is absent or null leaves its field null in the
      // result.
      String accountId = null;
      String apiVersion = null;
      UserInfo userInfo = null;
      String provider = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed first, so the delegates below only ever see
        // non-null values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "account_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            accountId = stringAdapter.read(jsonReader);
            break;
          }
          case "api_version": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            apiVersion = stringAdapter.read(jsonReader);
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
          // An unknown key's value is skipped whole, so extra fields from the server are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Three of the arguments are Strings, so the order accountId, apiVersion, userInfo, provider
      // must match the constructor. A swap would compile but mix up the values.
      return new ParcelableMerchantParamsRequestData(
          accountId,
          apiVersion,
          userInfo,
          provider);
    }
  }
}
