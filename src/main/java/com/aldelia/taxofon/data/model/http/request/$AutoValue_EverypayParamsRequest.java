/*
 * Converts EverypayParamsRequest objects to and from JSON objects with the keys user_info and
 * provider, using Gson's streaming API. The abstract class only passes its two values to its
 * superclass constructor. The nested adapter writes both keys in a fixed order and reads them in
 * any order into locals. The UserInfo and String adapters are fetched lazily from the stored Gson
 * instance and shared by the write and read paths.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EverypayParamsRequest extends $$AutoValue_EverypayParamsRequest {

  $AutoValue_EverypayParamsRequest(
      UserInfo userInfo,
      String provider) {
    super(userInfo, provider);
  }

  /**
   * This adapter reads and writes EverypayParamsRequest. read returns the
   * EverypayParamsRequestParcelable it builds, typed as EverypayParamsRequest.
   */
  static final class GsonTypeAdapter extends TypeAdapter<EverypayParamsRequest> {
    private final Gson gson;
    /**
     * Both adapter fields start null and are filled on first use. Being volatile, a value stored
     * by one thread is seen by the others.
     */
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, EverypayParamsRequest object) throws IOException {
      // A null request produces JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_info");
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the call below use
        // one reference.
        TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
        if (userInfoAdapter == null) {
          this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
        }
        userInfoAdapter.write(jsonWriter, object.getUserInfo());
      }
      jsonWriter.name("provider");
      // A null provider is still written, as "provider": null, so both keys are always present.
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
      return "TypeAdapter(" + "EverypayParamsRequest" + ")";
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public EverypayParamsRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // Both locals default to null, so a missing or null key leaves that field null.
      String provider = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored; leaving it unread would make the next nextName
        // call fail.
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
          case "provider": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            provider = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the two handled ones are skipped with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"provider":"card","user_info":null} gives an object with null user info and
      // the provider "card".
      return new EverypayParamsRequestParcelable(userInfo, provider);
    }
  }
}
