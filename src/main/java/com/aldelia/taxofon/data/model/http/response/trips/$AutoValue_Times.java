/*
 * Holds a trip's three time marks (created, finished, with_client) as plain strings and converts
 * them to and from JSON with Gson. No date parsing happens here; the text passes through unchanged
 * in both directions. The nested adapter writes the three keys in a fixed order and reads them
 * back into a TimesImpl. It uses a single String adapter that is looked up from Gson once and then
 * reused.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Times extends TripTimesImpl {

  $AutoValue_Times(
      String created,
      String finished,
      String withClient) {
    super(created, finished, withClient);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Times> {

    private final Gson gson;
    /**
     * The only cached adapter, shared by all three keys. It is volatile so a value stored by one
     * thread is seen by others.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Times object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("created");
      // Every key is always emitted. A missing time is written as JSON null rather than left out.
      if (object.getCreated() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCreated());
      }
      jsonWriter.name("finished");
      if (object.getFinished() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFinished());
      }
      jsonWriter.name("with_client");
      if (object.getWithClient() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getWithClient());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Times" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public Times read(JsonReader jsonReader) throws IOException {
      // A JSON null object maps to a null Times.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each time defaults to null. An input of {"created":"x"} gives created "x" and null
      // finished and withClient.
      String created = null;
      String finished = null;
      String withClient = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the field stays null. This has the same result
        // as reading it, but skips the adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "created": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            created = stringAdapter.read(jsonReader);
            break;
          }
          case "finished": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            finished = stringAdapter.read(jsonReader);
            break;
          }
          case "with_client": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            withClient = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value. A repeated key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The strings are stored as read, with no check of their format or of the order of the three
      // times.
      return new TimesImpl(
          created,
          finished,
          withClient);
    }
  }
}
