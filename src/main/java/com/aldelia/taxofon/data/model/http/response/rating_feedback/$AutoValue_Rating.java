/*
 * Converts Rating objects to and from JSON objects with the keys value (string), changeable
 * (boolean) and comment (string). Writing emits the three keys in that order from the getters.
 * Reading accepts the keys in any order, passes each non-null one to a Rating.Builder and builds
 * at the end. It uses two adapters: one for String, shared by value and comment, and one for
 * Boolean. Both are fetched from the given Gson only when first needed and then kept.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Rating extends AbstractRating {

  $AutoValue_Rating(
      String value,
      Boolean changeable,
      String comment) {
    super(value, changeable, comment);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Rating> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Kept separate from stringAdapter because changeable is a boxed Boolean; like it, this is
     * null until first use and volatile so the stored value is seen across threads.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Rating object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("value");
      if (object.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getValue());
      }
      jsonWriter.name("changeable");
      // changeable is a Boolean object, so it has three states; null is written as JSON null, not
      // as false.
      if (object.getChangeable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getChangeable());
      }
      jsonWriter.name("comment");
      if (object.getComment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getComment());
      }
      jsonWriter.endObject();
    }

    @Override
    public Rating read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Rating.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Rating.Builder builder = Rating.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so the builder keeps any earlier value for that
        // key, or null if there was none; {"changeable":null} gives changeable null, not false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "value": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.setValue(stringAdapter.read(jsonReader));
            break;
          }
          case "changeable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.setChangeable(booleanAdapter.read(jsonReader));
            break;
          }
          case "comment": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.setComment(stringAdapter.read(jsonReader));
            break;
          }
          // Any other key is skipped together with its value, so the loop resumes at the next key;
          // repeated known keys end with the last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // build applies no checks, so a Rating is returned even when all three keys were missing.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Rating" + ")";
    }
  }

}
