/*
 * Converts a payment option, a logo string and a title string, between JSON and Java objects with
 * Gson, producing a ParcelablePaymentOption when reading. Both fields share one String adapter,
 * fetched from the Gson instance the first time either field is handled and then cached.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PaymentOption extends AutoValue_PaymentOption {

  $AutoValue_PaymentOption(
      String logo,
      String title) {
    super(logo, title);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PaymentOption> {
    private final Gson gson;
    /**
     * Volatile so that an adapter cached by one thread is visible to others. A race only repeats
     * the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentOption object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("logo");
      // Null fields are still written, as "logo": null, so both keys always appear.
      if (object.getLogo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLogo());
      }
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "PaymentOption" + ")";
    }

    @Override
    public PaymentOption read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object returns null instead of an empty option.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String logo = null;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and leave the field null. So {"logo":null,"title":"Card"}
        // gives logo null and title "Card".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "logo": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            logo = stringAdapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            title = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are skipped with their whole value, so extra fields in responses are
            // ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A repeated key keeps its last value, since each case simply overwrites the local.
      return new ParcelablePaymentOption(logo, title);
    }
  }
}
