/*
 * Converts Feedback objects to and from JSON objects with the string keys message, type_name and
 * type_id. Writing reads the three getters and emits them in that fixed order. Reading walks the
 * object's keys in any order, feeds each into a Feedback.Builder, then calls build. All three
 * fields, in both directions, share one String adapter, which is looked up from the given Gson the
 * first time a non-null value needs it.
 */
package com.aldelia.taxofon.data.model.http.response.rating_feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Feedback extends AbstractFeedback {

  $AutoValue_Feedback(
      String message,
      String typeName,
      String typeId) {
    super(message, typeName, typeId);
  }

  /**
   * Keeps the Gson it was made with so the String adapter can be fetched lazily;
   * Feedback.typeAdapter is where instances are created.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Feedback> {

    private final Gson gson;
    /**
     * Null until first used; volatile so a value stored by one thread is seen by others. Each use
     * copies it to a local first, so the null check and the call act on the same reference; if two
     * threads race, both may look it up and the last store wins.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Feedback object) throws IOException {
      // A null Feedback becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("message");
      // A null field still writes its key followed by null, so all three keys are named; whether
      // they reach the output depends on the writer's serializeNulls setting.
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("type_name");
      if (object.getTypeName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTypeName());
      }
      jsonWriter.name("type_id");
      if (object.getTypeId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTypeId());
      }
      jsonWriter.endObject();
    }

    @Override
    public Feedback read(JsonReader jsonReader) throws IOException {
      // Mirror of the write side: a JSON null yields a null Feedback.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Feedback.Builder builder = Feedback.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the builder's field as it was, which is null unless a repeated key
        // set it earlier; {"message":"Hi","type_id":null} gives message Hi and typeId null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.setMessage(stringAdapter.read(jsonReader));
            break;
          }
          case "type_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.setTypeName(stringAdapter.read(jsonReader));
            break;
          }
          case "type_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.setTypeId(stringAdapter.read(jsonReader));
            break;
          }
          // Unknown keys are consumed whole, nested objects included, so the reader stays aligned;
          // a repeated known key overwrites the earlier value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No field is required, so build succeeds even for an empty object {} and gives all three
      // values null.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Feedback" + ")";
    }
  }

}
