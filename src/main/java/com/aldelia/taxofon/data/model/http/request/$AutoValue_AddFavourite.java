/*
 * Converts AddFavourite requests to and from JSON objects with the keys user_info, location and
 * favourite_name, using Gson's streaming reader and writer. The abstract class only forwards its
 * three values to the superclass constructor, and the nested adapter does the conversion. write
 * emits every key in a fixed order. read collects the keys in any order into locals and then
 * builds one AddFavouriteValue. The adapter keeps one Gson instance and fetches each field adapter
 * from it on first use, then reuses it for later calls on either path.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AddFavourite extends AutoValue_AddFavourite {

  $AutoValue_AddFavourite(
      UserInfo userInfo,
      Address2 location,
      String favouriteName) {
    super(userInfo, location, favouriteName);
  }

  /**
   * The three adapter fields start null and are filled lazily from gson. They are volatile so a
   * value stored by one thread is seen by others. A race only makes two threads fetch the adapter
   * for the same type.
   */
  static final class GsonTypeAdapter extends TypeAdapter<AddFavourite> {
    private final Gson gson;
    private volatile TypeAdapter<UserInfo> userInfoAdapter;
    private volatile TypeAdapter<Address2> locationAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AddFavourite object) throws IOException {
      // A null request becomes the JSON literal null rather than an empty object, and read maps
      // that literal back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_info");
      // Null members are still written as "key": null, so the output always carries all three
      // keys; read treats such a null the same as an absent key.
      if (object.getUserInfo() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field into a local means the volatile field is read once, and the write
        // below uses the same reference that was checked for null.
        TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
        if (userInfoAdapter == null) {
          this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
        }
        userInfoAdapter.write(jsonWriter, object.getUserInfo());
      }
      jsonWriter.name("location");
      if (object.getLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
        }
        locationAdapter.write(jsonWriter, object.getLocation());
      }
      jsonWriter.name("favourite_name");
      if (object.getFavouriteName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFavouriteName());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AddFavourite" + ")";
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public AddFavourite read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserInfo userInfo = null;
      Address2 location = null;
      String favouriteName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, leaving the local at its null default;
        // without nextNull the reader would still sit on the null token when the next name is
        // requested, and that call would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order, and if a key repeats, the later value overwrites the earlier
        // one.
        switch (_name) {
          case "user_info": {
            TypeAdapter<UserInfo> userInfoAdapter = this.userInfoAdapter;
            if (userInfoAdapter == null) {
              this.userInfoAdapter = userInfoAdapter = gson.getAdapter(UserInfo.class);
            }
            userInfo = userInfoAdapter.read(jsonReader);
            break;
          }
          case "location": {
            TypeAdapter<Address2> locationAdapter = this.locationAdapter;
            if (locationAdapter == null) {
              this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
            }
            location = locationAdapter.read(jsonReader);
            break;
          }
          case "favourite_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            favouriteName = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is skipped together with its whole value, including nested objects or
            // arrays, so extra fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"favourite_name":"Home","x":1} yields an AddFavouriteValue with null user
      // info, null location and the name "Home".
      return new AddFavouriteValue(userInfo, location, favouriteName);
    }
  }
}
