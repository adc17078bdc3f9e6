/*
 * Converts FeedbackFilter objects to and from JSON objects with the string keys id and name.
 * FeedbackFilter offers no builder, so unlike the Feedback and Rating adapters this one collects
 * the two values in local variables. It then passes them straight to the FeedbackFilterImpl
 * constructor. A single String adapter serves both keys on both paths; it is fetched lazily from
 * the Gson passed in by FeedbackFilter.typeAdapter.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_FeedbackFilter extends AbstractFeedbackFilter {

  $AutoValue_FeedbackFilter(
      String id,
      String name) {
    super(id, name);
  }

  static final class GsonTypeAdapter extends TypeAdapter<FeedbackFilter> {

    private final Gson gson;
    /**
     * Looked up only when the first non-null string is written or read, then reused; volatile so
     * other threads see the stored adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, FeedbackFilter object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The key is written even for a null value, giving JSON null, so both keys appear unless the
      // writer drops nulls.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.endObject();
    }

    @Override
    public FeedbackFilter read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both start as null, so a missing key, a null value or an empty object leaves that value
      // null in the result.
      String id = null;
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped together with their whole value; a repeated id or name
          // keeps the last one read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Key order does not matter: {"name":"B","id":"7"} still yields id 7 and name B.
      return new FeedbackFilterImpl(
          id,
          name);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "FeedbackFilter" + ")";
    }
  }

}
