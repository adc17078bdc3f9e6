/*
 * Serializes a session-check request whose only content is a UserInfo under the key user_info, and
 * parses the same shape back into an AutoValue_CheckSession. The UserInfo part goes to whatever
 * adapter Gson supplies for that type. That adapter is fetched on first use and cached in a field
 * that write and read share.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CheckSession extends AbstractCheckSession {

    AutoValue_CheckSession(
            UserInfo userInfo) {
        super(userInfo);
    }

    static final class GsonTypeAdapter extends TypeAdapter<CheckSession> {

        private final Gson gson;
        /**
         * Volatile lazy cache, so an adapter stored by one thread is visible to others; a race
         * only repeats the getAdapter lookup.
         */
        private volatile TypeAdapter<UserInfo> userInfoAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void write(JsonWriter jsonWriter, CheckSession object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user_info");
            // A null userInfo is written as JSON null. A writer that omits nulls drops the
            // user_info name along with it, leaving {}.
            if (object.getUserInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UserInfo> userInfo_adapter = this.userInfoAdapter;
                if (userInfo_adapter == null) {
                    this.userInfoAdapter = userInfo_adapter = gson.getAdapter(UserInfo.class);
                }
                userInfo_adapter.write(jsonWriter, object.getUserInfo());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "CheckSession" + ")";
        }

        @Override
        @SuppressWarnings("rawtypes")
        public CheckSession read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            UserInfo userInfo = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so userInfo stays null instead of being
                // passed to the UserInfo adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "user_info": {
                        TypeAdapter<UserInfo> userInfo_adapter = this.userInfoAdapter;
                        if (userInfo_adapter == null) {
                            this.userInfoAdapter = userInfo_adapter = gson.getAdapter(UserInfo.class);
                        }
                        userInfo = userInfo_adapter.read(jsonReader);
                        break;
                    }
                    // The value of any other key is skipped whole, so
                    // {"user_info":{...},"extra":[1,2]} still parses.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // If user_info is absent or null, the result carries a null UserInfo.
            return new AutoValue_CheckSession(
                    userInfo);
        }
    }
}
