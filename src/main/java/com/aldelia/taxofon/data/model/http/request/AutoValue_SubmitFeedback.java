/*
 * Converts SubmitFeedback values to and from a JSON object whose string keys are feedback_type_id,
 * offer_id and feedback_message. The GsonTypeAdapter writes the three keys in that fixed order. It
 * accepts them in any order on input and builds AutoValue_SubmitFeedback once the object is
 * closed. All three fields go through one String adapter, which is fetched lazily from the
 * supplied Gson and kept for later calls. feedback_type_id is treated as a string here, like the
 * other two.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor hands feedbackTypeId, offerId and feedbackMessage to SubmitFeedbackBase in that
 * order.
 */
final class AutoValue_SubmitFeedback extends SubmitFeedbackBase {
  AutoValue_SubmitFeedback(
      String feedbackTypeId,
      String offerId,
      String feedbackMessage) {
    super(feedbackTypeId, offerId, feedbackMessage);
  }

  static final class GsonTypeAdapter extends TypeAdapter<SubmitFeedback> {
    private final Gson gson;
    /**
     * This adapter stays null until its first use and is then reused. Being volatile, it is
     * visible to other threads, and a race between them only causes a second lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SubmitFeedback object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("feedback_type_id");
      if (object.getFeedbackTypeId() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy means the null check and the write refer to one adapter instance.
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getFeedbackTypeId());
      }
      jsonWriter.name("offer_id");
      if (object.getOfferId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getOfferId());
      }
      jsonWriter.name("feedback_message");
      if (object.getFeedbackMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getFeedbackMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SubmitFeedback" + ")";
    }

    @Override
    public SubmitFeedback read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String feedbackTypeId = null;
      String offerId = null;
      String feedbackMessage = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here, so the matching field keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly, including case, and a key that repeats keeps its final value.
        switch (_name) {
          case "feedback_type_id": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            feedbackTypeId = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "offer_id": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            offerId = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "feedback_message": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            feedbackMessage = stringTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping the unknown value, with anything nested in it, leaves the reader ready for
            // the next name or for endObject.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SubmitFeedback(
          feedbackTypeId,
          offerId,
          feedbackMessage);
    }
  }
}
