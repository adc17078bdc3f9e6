/*
 * Reads and writes SocketEvent as a JSON object with type and data members through Gson's
 * streaming API. The outer class only forwards both values to SocketEventImpl. Its nested adapter
 * serializes them with adapters that it looks up lazily from the given Gson and caches. read
 * builds a new AutoValue_SocketEvent from whatever it found.
 */
package com.aldelia.taxofon.data.model.socket;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Final and without fields of its own; read in the adapter below is the caller of this
 * constructor.
 */
final class AutoValue_SocketEvent
    extends SocketEventImpl {

  AutoValue_SocketEvent(
      SocketEventType type,
      SocketData data) {
    super(type, data);
  }

  static final class GsonTypeAdapter extends TypeAdapter<SocketEvent> {
    private final Gson gson;
    /**
     * Cached on first use and shared by write and read; volatile so other threads see the stored
     * adapter, and a race only repeats the getAdapter lookup.
     */
    private volatile TypeAdapter<SocketEventType> eventTypeAdapter;
    private volatile TypeAdapter<SocketData> dataAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter jsonWriter, SocketEvent object) throws IOException {
      // A null event becomes JSON null; a null type or data inside an event is written as JSON
      // null without touching its adapter.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SocketEventType> eventTypeAdapter = this.eventTypeAdapter;
        if (eventTypeAdapter == null) {
          this.eventTypeAdapter = eventTypeAdapter = gson.getAdapter(SocketEventType.class);
        }
        eventTypeAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("data");
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SocketData> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          this.dataAdapter = dataAdapter = gson.getAdapter(SocketData.class);
        }
        dataAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("SocketEvent").append(")").toString();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SocketEvent read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SocketEventType type = null;
      SocketData data = null;
      // Member order does not matter, a repeated name keeps the last value, and a JSON null value
      // is consumed and leaves its field null.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
        case "type": {
          TypeAdapter<SocketEventType> eventTypeAdapter = this.eventTypeAdapter;
          if (eventTypeAdapter == null) {
            this.eventTypeAdapter = eventTypeAdapter = gson.getAdapter(SocketEventType.class);
          }
          type = eventTypeAdapter.read(jsonReader);
          break;
        }
        case "data": {
          TypeAdapter<SocketData> dataAdapter = this.dataAdapter;
          if (dataAdapter == null) {
            this.dataAdapter = dataAdapter = gson.getAdapter(SocketData.class);
          }
          data = dataAdapter.read(jsonReader);
          break;
        }
        // Unknown member names are skipped with their full value, nested content included.
        default: {
          jsonReader.skipValue();
          break;
        }
      }
      }
      jsonReader.endObject();
      // Missing members leave type or data null; this adapter passes them on without checking.
      return new AutoValue_SocketEvent(
          type,
          data);
    }
  }
}
