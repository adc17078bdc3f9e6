/*
 * Converts a distance record, made of a latitude and longitude plus an integer time and a range,
 * between JSON and Java objects with Gson, reading into a ParcelableDistance. One cached Double
 * adapter serves latitude, longitude and range, and a cached Integer adapter serves time. Both are
 * fetched from the Gson instance on first use. Missing, null and unknown keys are tolerated by
 * keeping defaults or skipping values.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Distance extends AutoValue_Distance {

  $AutoValue_Distance(
      double latitude,
      double longitude,
      int time,
      double range) {
    super(latitude, longitude, time, range);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Distance> {
    private final Gson gson;
    /**
     * Shared by three fields. Whichever is handled first loads it into this volatile cache for all
     * later calls.
     */
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Distance object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
        }
        // The primitive double is boxed for the adapter, so latitude is always written as a
        // number.
        doubleAdapter.write(jsonWriter, object.getLatitude());
      }
      jsonWriter.name("longitude");
      {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(jsonWriter, object.getLongitude());
      }
      jsonWriter.name("time");
      {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.getTime());
      }
      jsonWriter.name("range");
      {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(jsonWriter, object.getRange());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Distance" + ")";
    }

    @Override
    public Distance read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent coordinates default to 0.0. So {"time":5} reads as a point at latitude 0.0 and
      // longitude 0.0 with range 0.0, which cannot be told apart from a real value of zero.
      double latitude = 0.0d;
      double longitude = 0.0d;
      int time = 0;
      double range = 0.0d;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before the switch, so the Double and Integer adapters never
        // hand null to the unboxing assignments below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "latitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            latitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            longitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "time": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // time is read as an int. A JSON value such as 2.5 cannot become an int and makes the
            // read fail with an exception.
            time = integerAdapter.read(jsonReader);
            break;
          }
          case "range": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            // range uses the Double adapter, so an integer such as 3 in the JSON reads as 3.0.
            range = doubleAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelableDistance(latitude, longitude, time, range);
    }
  }
}
