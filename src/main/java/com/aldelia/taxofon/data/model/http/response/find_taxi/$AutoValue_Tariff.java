/*
 * Converts a tariff, made of a title, a float amount, a unit and a main flag, to and from a JSON
 * object through the nested GsonTypeAdapter; the abstract class only forwards its four constructor
 * arguments to TariffValue. write emits title, amount, unit and is_main in that order. read
 * accepts them in any order, ignores unknown keys and returns a ParcelableTariff. String, Float
 * and Boolean adapters come from the Gson instance on first use and are cached in shared volatile
 * fields.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Tariff extends TariffValue {

  $AutoValue_Tariff(
      String title,
      float amount,
      String unit,
      boolean main) {
    super(title, amount, unit, main);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Tariff> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Amounts go through Float, not Double, so a JSON number read here is narrowed to float
     * precision.
     */
    private volatile TypeAdapter<Float> floatAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Tariff object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.name("amount");
      TypeAdapter<Float> floatAdapter = this.floatAdapter;
      if (floatAdapter == null) {
        floatAdapter = gson.getAdapter(Float.class);
        this.floatAdapter = floatAdapter;
      }
      floatAdapter.write(jsonWriter, object.getAmount());
      jsonWriter.name("unit");
      if (object.getUnit() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUnit());
      }
      // The main flag is stored under the key is_main, not main, so the JSON name and the getter
      // name differ for this one field.
      jsonWriter.name("is_main");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.getMain());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Tariff" + ")";
    }

    @Override
    public Tariff read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = null;
      // Absent or null keys leave these defaults; for example {"title": "Day"} yields amount 0, a
      // null unit and main false.
      float amount = 0f;
      String unit = null;
      boolean main = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls keeps the default and avoids unboxing a null Float or Boolean into amount
        // or main.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            title = stringAdapter.read(jsonReader);
            continue;
          }
          case "amount": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              floatAdapter = gson.getAdapter(Float.class);
              this.floatAdapter = floatAdapter;
            }
            amount = floatAdapter.read(jsonReader);
            continue;
          }
          case "unit": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            unit = stringAdapter.read(jsonReader);
            continue;
          }
          // Only is_main sets main; a key named main falls to the default branch and is skipped.
          case "is_main": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            main = booleanAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds a ParcelableTariff from the four values in constructor order.
      return new ParcelableTariff(title, amount, unit, main);
    }
  }
}
