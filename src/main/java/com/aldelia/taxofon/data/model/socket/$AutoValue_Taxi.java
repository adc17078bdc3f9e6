/*
 * Converts Taxi values to and from JSON objects through Gson's streaming API, and gives a
 * constructor layer that hands every field to BaseTaxi. GsonTypeAdapter.write emits eight fields
 * under snake_case names in a fixed order, and read takes the object's names in whatever order
 * they arrive, fills locals and builds a TaxiImpl at the end. Both directions share four adapter
 * caches that are filled lazily from the Gson instance given at construction, so one adapter
 * object can serve many calls.
 */
package com.aldelia.taxofon.data.model.socket;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Tariff;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own; the constructor passes all eight values straight to BaseTaxi, whose
 * null checks run there.
 */
abstract class $AutoValue_Taxi
    extends BaseTaxi {

  $AutoValue_Taxi(
      int activityId,
      String carNumber,
      String companyName,
      String driverName,
      String driverPhoneNumber,
      String token,
      Address2 driverPosition,
      List<Tariff> tariffs) {
    super(activityId, carNumber, companyName, driverName, driverPhoneNumber, token, driverPosition, tariffs);
  }

  /**
   * Each field adapter is fetched from gson only on first use and then reused; the constructor
   * does no lookups, so building this adapter never asks gson for the Address2 or Tariff adapters.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Taxi> {
    private final Gson gson;
    /**
     * volatile makes an adapter cached by one thread visible to others; if two threads see null at
     * once, both call getAdapter and the last write wins, which only repeats a lookup.
     */
    private volatile TypeAdapter<Integer> activityIdAdapter;
    /**
     * One String adapter is shared by car_number, company_name, driver_name, driver_phone_number
     * and token, in both write and read.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Address2> addressAdapter;
    private volatile TypeAdapter<List<Tariff>> tariffsAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * The raw cast used for the tariffs adapter is why unchecked and rawtypes warnings are
     * suppressed here.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter jsonWriter, Taxi object) throws IOException {
      // A null Taxi becomes a bare JSON null instead of an empty object, and read turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("activity_id");
      // The volatile field is copied into a local so the null check and the use see the same
      // reference; activity_id is a primitive that is boxed here, so it has no null branch.
      TypeAdapter<Integer> activityIdAdapter = this.activityIdAdapter;
      if (activityIdAdapter == null) {
        this.activityIdAdapter = activityIdAdapter = gson.getAdapter(Integer.class);
      }
      activityIdAdapter.write(jsonWriter, object.getActivityId());
      jsonWriter.name("car_number");
      // Null reference fields are written as JSON null without reaching their adapters; whether
      // the name and null pair appears in the output follows the writer's serializeNulls setting.
      if (object.getCarNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCarNumber());
      }
      jsonWriter.name("company_name");
      if (object.getCompanyName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCompanyName());
      }
      jsonWriter.name("driver_name");
      if (object.getDriverName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDriverName());
      }
      jsonWriter.name("driver_phone_number");
      if (object.getDriverPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDriverPhoneNumber());
      }
      jsonWriter.name("token");
      if (object.getToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getToken());
      }
      jsonWriter.name("driver_position");
      if (object.getDriverPosition() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> addressAdapter = this.addressAdapter;
        if (addressAdapter == null) {
          this.addressAdapter = addressAdapter = gson.getAdapter(Address2.class);
        }
        addressAdapter.write(jsonWriter, object.getDriverPosition());
      }
      jsonWriter.name("tariffs");
      if (object.getTariffs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Tariff>> tariffsAdapter = this.tariffsAdapter;
        if (tariffsAdapter == null) {
          // getParameterized builds the runtime type List<Tariff>, which a class literal cannot
          // express; getAdapter then returns a wildcard-typed adapter, hence the raw cast.
          this.tariffsAdapter = tariffsAdapter =
              (TypeAdapter) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Tariff.class));
        }
        tariffsAdapter.write(jsonWriter, object.getTariffs());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns the fixed text TypeAdapter(Taxi), independent of the Gson instance and of which
     * adapters are cached.
     */
    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("Taxi").append(")").toString();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Taxi read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed so the reader moves past it, and yields null rather than
      // a Taxi.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for names absent from the input: 0 for activity_id and null for every other
      // field; these go to TaxiImpl unchanged.
      int activityId = 0;
      String carNumber = null;
      String companyName = null;
      String driverName = null;
      String driverPhoneNumber = null;
      String token = null;
      Address2 driverPosition = null;
      List<Tariff> tariffs = null;
      // Keys may arrive in any order; a repeated key overwrites the earlier value, so two
      // car_number entries keep the second one.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null value is consumed and leaves the local at its default, so activity_id
        // set to null gives activityId 0 and never reaches the Integer adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
        case "activity_id": {
          TypeAdapter<Integer> activityIdAdapter = this.activityIdAdapter;
          if (activityIdAdapter == null) {
            this.activityIdAdapter = activityIdAdapter = gson.getAdapter(Integer.class);
          }
          // The Integer result is unboxed into the int local; JSON nulls never get here because of
          // the check above.
          activityId = activityIdAdapter.read(jsonReader);
          break;
        }
        case "car_number": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          carNumber = stringAdapter.read(jsonReader);
          break;
        }
        case "company_name": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          companyName = stringAdapter.read(jsonReader);
          break;
        }
        case "driver_name": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          driverName = stringAdapter.read(jsonReader);
          break;
        }
        case "driver_phone_number": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          driverPhoneNumber = stringAdapter.read(jsonReader);
          break;
        }
        case "token": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          token = stringAdapter.read(jsonReader);
          break;
        }
        case "driver_position": {
          TypeAdapter<Address2> addressAdapter = this.addressAdapter;
          if (addressAdapter == null) {
            this.addressAdapter = addressAdapter = gson.getAdapter(Address2.class);
          }
          driverPosition = addressAdapter.read(jsonReader);
          break;
        }
        case "tariffs": {
          TypeAdapter<List<Tariff>> tariffsAdapter = this.tariffsAdapter;
          if (tariffsAdapter == null) {
            this.tariffsAdapter = tariffsAdapter =
              (TypeAdapter) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Tariff.class));
          }
          tariffs = tariffsAdapter.read(jsonReader);
          break;
        }
        // Unknown names are skipped together with their whole value, nested objects and arrays
        // included, so extra fields do not break parsing.
        default: {
          jsonReader.skipValue();
          break;
        }
      }
      }
      jsonReader.endObject();
      // endObject must run first so the reader is left after the closing brace; the collected
      // values, defaults included, then go to TaxiImpl exactly as read.
      return new TaxiImpl(
          activityId,
          carNumber,
          companyName,
          driverName,
          driverPhoneNumber,
          token,
          driverPosition,
          tariffs);
    }
  }
}
