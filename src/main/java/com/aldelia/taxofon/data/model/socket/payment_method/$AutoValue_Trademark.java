/*
 * Converts trademark entries between JSON and objects with Gson's streaming API, using the keys
 * name, logo and exp_date. write emits these keys in that order from the Trademark getters. read
 * gathers them in any order into a ParcelableTrademark. Both directions share two volatile adapter
 * caches fetched from Gson on first use. The expiry date goes through the Gson instance's Date
 * adapter, so its JSON form follows that instance's date settings.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_Trademark extends TrademarkImpl {

  $AutoValue_Trademark(
      String name,
      String logo,
      Date expirationDate) {
    // The values are forwarded without checks, so any of the three may be null.
    super(name, logo, expirationDate);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Trademark> {
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Date adapter taken from Gson. Configuring that Gson with a date format or pattern changes
     * what exp_date must look like, both when reading and when writing.
     */
    private volatile TypeAdapter<Date> date_adapter;

    private final Gson gson;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Trademark object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("logo");
      if (object.getLogo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getLogo());
      }
      // The JSON key is exp_date even though the getter is getExpirationDate.
      jsonWriter.name("exp_date");
      if (object.getExpirationDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          date_adapter = gson.getAdapter(Date.class);
          this.date_adapter = date_adapter;
        }
        date_adapter.write(jsonWriter, object.getExpirationDate());
      }
      jsonWriter.endObject();
    }

    @Override
    public Trademark read(JsonReader jsonReader) throws IOException {
      // The peeked token is kept in a local only for this null test; the loop peeks again before
      // each value.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      String logo = null;
      Date expirationDate = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null such as "exp_date": null is consumed and leaves expirationDate null,
        // the same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            name = string_adapter.read(jsonReader);
            continue;
          }
          case "logo": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            logo = string_adapter.read(jsonReader);
            continue;
          }
          case "exp_date": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              date_adapter = gson.getAdapter(Date.class);
              this.date_adapter = date_adapter;
            }
            // A date string that the Date adapter cannot parse makes the read fail with an
            // exception rather than yield null.
            expirationDate = date_adapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Returns a ParcelableTrademark even for {}, with all three fields null.
      return new ParcelableTrademark(
          name,
          logo,
          expirationDate);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Trademark" + ")";
    }
  }
}
