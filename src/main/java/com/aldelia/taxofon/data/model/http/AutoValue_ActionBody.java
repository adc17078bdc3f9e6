/*
 * Supplies the concrete ActionBody and a Gson adapter that writes it as a JSON object with an
 * action key and a data key and reads it back. Reading goes through ActionBody.builder(), so
 * BaseActionBody's null checks apply to parsed input as well. The adapters for ActionType and for
 * Object are fetched from Gson on first use and kept in volatile fields shared by write and read.
 */
package com.aldelia.taxofon.data.model.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ActionBody extends BaseActionBody {

  AutoValue_ActionBody(
      ActionType action,
      Object data) {
    super(action, data);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ActionBody> {
    private final Gson gson;
    private volatile TypeAdapter<ActionType> actionAdapter;
    private volatile TypeAdapter<Object> dataAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ActionBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("action");
      if (object.getAction() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the cached adapter into a local once; if two threads race, both may fetch from
        // Gson and either result is kept, which only repeats work.
        TypeAdapter<ActionType> actionAdapter = this.actionAdapter;
        if (actionAdapter == null) {
          this.actionAdapter = actionAdapter = gson.getAdapter(ActionType.class);
        }
        actionAdapter.write(jsonWriter, object.getAction());
      }
      jsonWriter.name("data");
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        // Asking for Object.class makes Gson pick the adapter for the runtime type of data when
        // writing.
        TypeAdapter<Object> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          this.dataAdapter = dataAdapter = gson.getAdapter(Object.class);
        }
        dataAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return new StringBuilder()
        .append("TypeAdapter(").append("ActionBody").append(")").toString();
    }

    @Override
    public ActionBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ActionBody.ActionBodyBuilder builder = ActionBody.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key holding JSON null is skipped, so the builder never receives null from the
        // document; if action or data is then absent, build() throws IllegalStateException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "action": {
            TypeAdapter<ActionType> actionAdapter = this.actionAdapter;
            if (actionAdapter == null) {
              this.actionAdapter = actionAdapter = gson.getAdapter(ActionType.class);
            }
            // If the enum adapter yields null, for instance for a string matching no constant,
            // setAction throws NullPointerException.
            ActionType actionReadType = actionAdapter.read(jsonReader);
            builder.setAction(actionReadType);
            break;
          }
          case "data": {
            TypeAdapter<Object> dataAdapter = this.dataAdapter;
            if (dataAdapter == null) {
              this.dataAdapter = dataAdapter = gson.getAdapter(Object.class);
            }
            // With Object as the target type, Gson yields maps, lists, strings, Double numbers or
            // booleans, not the class the data was originally written from.
            Object dataReadType = dataAdapter.read(jsonReader);
            builder.setData(dataReadType);
            break;
          }
          default: {
            // Keys other than action and data are consumed and ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }
  }

}
