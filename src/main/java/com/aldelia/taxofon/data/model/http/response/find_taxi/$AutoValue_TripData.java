/*
 * Converts TripData to and from a JSON object with the keys location, destination and
 * trip_distance, using Gson's streaming reader and writer. The nested GsonTypeAdapter handles the
 * object itself and hands Address2 and Double values to adapters that it asks the shared Gson for
 * on first use and then keeps. The abstract class only passes its three values up to
 * TripDataValue, while reading builds a ParcelableTripData.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TripData extends TripDataValue {

  $AutoValue_TripData(
      Address2 location,
      Address2 destination,
      double tripDistance) {
    super(location, destination, tripDistance);
  }

  static final class GsonTypeAdapter extends TypeAdapter<TripData> {

    private final Gson gson;
    /**
     * Fetched from gson on first use and then reused for both location and destination, since both
     * are Address2. Volatile so a value stored by one thread is seen by others; two threads racing
     * on first use may each call getAdapter.
     */
    private volatile TypeAdapter<Address2> locationAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, TripData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("location");
      if (object.getLocation() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the field into a local once means the null check and the write below use the
        // same reference, even if another thread stores the field in between.
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
        }
        locationAdapter.write(jsonWriter, object.getLocation());
      }
      jsonWriter.name("destination");
      if (object.getDestination() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
        }
        locationAdapter.write(jsonWriter, object.getDestination());
      }
      // trip_distance is a primitive double, so this key is written on every call; the value is
      // boxed to Double for the adapter.
      jsonWriter.name("trip_distance");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getTripDistance());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "TripData" + ")";
    }

    @Override
    public TripData read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be reads as null rather than failing.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Address2 location = null;
      Address2 destination = null;
      double tripDistance = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any key is consumed and ignored, so that field keeps its starting
        // value. For example, {"trip_distance":null} yields a distance of 0 and null addresses.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "location": {
            TypeAdapter<Address2> locationAdapter = this.locationAdapter;
            if (locationAdapter == null) {
              this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
            }
            location = locationAdapter.read(jsonReader);
            continue;
          }
          case "destination": {
            TypeAdapter<Address2> locationAdapter = this.locationAdapter;
            if (locationAdapter == null) {
              this.locationAdapter = locationAdapter = gson.getAdapter(Address2.class);
            }
            destination = locationAdapter.read(jsonReader);
            continue;
          }
          case "trip_distance": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            // Unboxing cannot meet a JSON null here, because null tokens were already skipped
            // above.
            tripDistance = doubleAdapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key is skipped along with its whole value, nested objects included, so
            // extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys missing from the input keep their defaults, so {} gives null location, null
      // destination and distance 0.
      return new ParcelableTripData(
          location,
          destination,
          tripDistance);
    }
  }
}
