/*
 * Converts an address between JSON with address, latitude and longitude keys and Address2 objects
 * through Gson. write emits the three keys in order, with null for a missing address text, and
 * read accepts them in any order and builds an AddressImpl. $AutoValue_Address itself only
 * forwards the three values to BaseAddress. String and Double delegate adapters are fetched from
 * the shared Gson on first use and cached in fields.
 */
package com.aldelia.taxofon.data.model.socket;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract, so instances exist only through subclasses; the constructor passes the values to
 * BaseAddress unchanged.
 */
abstract class $AutoValue_Address extends BaseAddress {
  $AutoValue_Address(
      String address,
      double latitude,
      double longitude) {
    super(address, latitude, longitude);
  }

  /**
   * The adapter works on Address2 while read returns an AddressImpl, so AddressImpl must be
   * assignable to Address2 for this to compile.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Address2> {
    private final Gson gson;
    /**
     * Volatile caches: a value stored by one thread is seen by others, and a race only causes a
     * second getAdapter call whose result replaces the first.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Address2 value) throws IOException {
      // A null address object becomes a JSON null.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("address");
      // The address text may be null and is then written as an explicit null, so all three keys
      // are always present.
      if (value.getAddress() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(out, value.getAddress());
      }
      out.name("latitude");
      // Coordinates are primitive doubles boxed for the delegate, so they need no null check.
      TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
      if (doubleTypeAdapter == null) {
        doubleTypeAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleTypeAdapter;
      }
      doubleTypeAdapter.write(out, value.getLatitude());
      out.name("longitude");
      TypeAdapter<Double> doubleTypeAdapter1 = this.doubleAdapter;
      if (doubleTypeAdapter1 == null) {
        doubleTypeAdapter1 = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleTypeAdapter1;
      }
      doubleTypeAdapter1.write(out, value.getLongitude());
      out.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Address" + ")";
    }

    @Override
    public Address2 read(JsonReader in) throws IOException {
      // A top-level JSON null yields a null result.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String address = null;
      // Missing or null coordinates stay at 0.0, which cannot be told apart from a real zero, e.g.
      // {"address":"X"} reads as ("X", 0.0, 0.0).
      double latitude = 0D;
      double longitude = 0D;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Nulls are consumed and skipped before dispatch, which keeps a null coordinate from being
        // unboxed into a primitive double and throwing.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "address": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            address = stringTypeAdapter.read(in);
            break;
          }
          case "latitude": {
            TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
            if (doubleTypeAdapter == null) {
              doubleTypeAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleTypeAdapter;
            }
            latitude = doubleTypeAdapter.read(in);
            break;
          }
          case "longitude": {
            TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
            if (doubleTypeAdapter == null) {
              doubleTypeAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleTypeAdapter;
            }
            longitude = doubleTypeAdapter.read(in);
            break;
          }
          default: {
            // Unknown keys have their values skipped, so extra fields do not stop parsing; a
            // repeated known key overwrites the earlier value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The result is built only after endObject has consumed the closing brace, leaving the
      // reader positioned after this object.
      return new AddressImpl(address, latitude, longitude);
    }
  }
}
