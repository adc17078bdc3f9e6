/*
 * Converts DeleteCard requests to and from JSON objects with the keys user_info and id through
 * Gson's streaming API. The abstract class forwards its two values to DeleteCardBase, and the
 * nested adapter does the conversion. write emits both keys in order. read collects them in any
 * order into locals and builds a DeleteCardParcelable. The UserInfo and String adapters are
 * fetched from the stored Gson instance on first use and then reused.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DeleteCard extends DeleteCardBase {

  $AutoValue_DeleteCard(
      UserInfo userInfo,
      String id) {
    super(userInfo, id);
  }

  static final class GsonTypeAdapter extends TypeAdapter<DeleteCard> {
    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    /**
     * Lazily filled string adapter; volatile so a value stored by one thread is visible to others.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DeleteCard object) throws IOException {
      // A null request is written as JSON null.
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
      jsonWriter.name("id");
      // The id is a String here, so a null id is written as an explicit "id": null instead of
      // being left out.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DeleteCard" + ")";
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public DeleteCard read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      // Both locals default to null, so a missing or null key leaves that field null.
      String id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token must be consumed before the loop continues, or the next name lookup would
        // fail.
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
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with any nested value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"id":"c1","extra":{}} gives DeleteCardParcelable(null, "c1").
      return new DeleteCardParcelable(userInfo, id);
    }
  }
}
