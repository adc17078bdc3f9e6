/*
 * Converts a GetUnpaidBill to and from a JSON object whose only key is user_info. A Gson
 * TypeAdapter nested in an abstract class does the work; the abstract class passes its single
 * constructor argument to GetUnpaidBillRequest. The nested user object is delegated to the adapter
 * that the supplied Gson provides for UserInfo. That adapter is fetched on first use and shared by
 * write and read, and read ends by building a ParcelableGetUnpaidBill.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetUnpaidBill extends GetUnpaidBillRequest {

  $AutoValue_GetUnpaidBill(
      UserInfo userInfo) {
    super(userInfo);
  }

  static final class GsonTypeAdapter extends TypeAdapter<GetUnpaidBill> {
    private final Gson gson;
    /**
     * Starts null and is set the first time either direction needs it. It is volatile so a value
     * stored by one thread is visible to the others.
     */
    private volatile TypeAdapter<UserInfo> userInfoAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, GetUnpaidBill object) throws IOException {
      // A null request is written as a bare JSON null, which read maps back to null.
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
      return "TypeAdapter(" + "GetUnpaidBill" + ")";
    }

    @Override
    public GetUnpaidBill read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null user_info value is consumed and left as the null default, the same outcome as a
        // missing key.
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
          // Unrecognised keys have their values skipped whole, so nested content under them cannot
          // desynchronise the reader.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelableGetUnpaidBill(
          userInfo);
    }
  }
}
