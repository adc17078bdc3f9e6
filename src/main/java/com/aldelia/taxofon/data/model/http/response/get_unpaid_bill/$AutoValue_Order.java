/*
 * Reads and writes Order as a JSON object with the keys id, times, pickup, destination, taxi and
 * company. Apart from id, every value is a nested object that the nested GsonTypeAdapter converts
 * by delegating to whatever adapter the supplied Gson returns for its type. Those delegate
 * adapters are fetched on first use and cached in volatile fields that write and read share. write
 * emits every key in a fixed order. read accepts keys in any order, skips unknown or null-valued
 * ones and ends by building an OrderParcel.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.trips.Taxi;
import com.aldelia.taxofon.data.model.http.response.trips.Times;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Order extends OrderValue {

  /**
   * Hands all six values unchanged to OrderValue, in the same order that read later uses when it
   * calls the OrderParcel constructor.
   */
  $AutoValue_Order(
      int id,
      Times times,
      Address2 pickup,
      Address2 destination,
      Taxi taxi,
      Company company) {
    super(id, times, pickup, destination, taxi, company);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Order> {
    private final Gson gson;
    /**
     * This is a boxed Integer adapter while id is an int, so write boxes the value and read
     * unboxes the result.
     */
    private volatile TypeAdapter<Integer> idAdapter;
    private volatile TypeAdapter<Times> timesAdapter;
    /**
     * Serves both pickup and destination, since both are Address2; the first of those keys to be
     * handled fetches it for the other.
     */
    private volatile TypeAdapter<Address2> locationAdapter;
    private volatile TypeAdapter<Taxi> taxiAdapter;
    private volatile TypeAdapter<Company> companyAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Order object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> idAdapter = this.idAdapter;
      if (idAdapter == null) {
        idAdapter = this.idAdapter = gson.getAdapter(Integer.class);
      }
      // id is written with no null check because it is a primitive int, so the key always carries
      // a number.
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("times");
      // Every object-typed field below follows the same pattern: a null value is written as JSON
      // null and never reaches its delegate adapter.
      if (object.getTimes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Times> timesAdapter = this.timesAdapter;
        if (timesAdapter == null) {
          timesAdapter = this.timesAdapter = gson.getAdapter(Times.class);
        }
        timesAdapter.write(jsonWriter, object.getTimes());
      }
      jsonWriter.name("pickup");
      if (object.getPickup() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          locationAdapter = this.locationAdapter = gson.getAdapter(Address2.class);
        }
        locationAdapter.write(jsonWriter, object.getPickup());
      }
      jsonWriter.name("destination");
      if (object.getDestination() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          locationAdapter = this.locationAdapter = gson.getAdapter(Address2.class);
        }
        locationAdapter.write(jsonWriter, object.getDestination());
      }
      jsonWriter.name("taxi");
      if (object.getTaxi() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Taxi> taxiAdapter = this.taxiAdapter;
        if (taxiAdapter == null) {
          taxiAdapter = this.taxiAdapter = gson.getAdapter(Taxi.class);
        }
        taxiAdapter.write(jsonWriter, object.getTaxi());
      }
      jsonWriter.name("company");
      if (object.getCompany() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Company> companyAdapter = this.companyAdapter;
        if (companyAdapter == null) {
          companyAdapter = this.companyAdapter = gson.getAdapter(Company.class);
        }
        companyAdapter.write(jsonWriter, object.getCompany());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Order" + ")";
    }

    @Override
    public Order read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // id defaults to 0 when its key is missing or null; {"id": null, "taxi": {}} yields an Order
      // with id 0, only taxi set, and every other field null.
      int id = 0;
      Times times = null;
      Address2 pickup = null;
      Address2 destination = null;
      Taxi taxi = null;
      Company company = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens here means the Integer read below never returns null, so unboxing
        // it into id cannot throw a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> idAdapter = this.idAdapter;
            if (idAdapter == null) {
              idAdapter = this.idAdapter = gson.getAdapter(Integer.class);
            }
            id = idAdapter.read(jsonReader);
            break;
          }
          case "times": {
            TypeAdapter<Times> timesAdapter = this.timesAdapter;
            if (timesAdapter == null) {
              timesAdapter = this.timesAdapter = gson.getAdapter(Times.class);
            }
            times = timesAdapter.read(jsonReader);
            break;
          }
          case "pickup": {
            TypeAdapter<Address2> locationAdapter = this.locationAdapter;
            if (locationAdapter == null) {
              locationAdapter = this.locationAdapter = gson.getAdapter(Address2.class);
            }
            pickup = locationAdapter.read(jsonReader);
            break;
          }
          case "destination": {
            TypeAdapter<Address2> locationAdapter = this.locationAdapter;
            if (locationAdapter == null) {
              locationAdapter = this.locationAdapter = gson.getAdapter(Address2.class);
            }
            destination = locationAdapter.read(jsonReader);
            break;
          }
          case "taxi": {
            TypeAdapter<Taxi> taxiAdapter = this.taxiAdapter;
            if (taxiAdapter == null) {
              taxiAdapter = this.taxiAdapter = gson.getAdapter(Taxi.class);
            }
            taxi = taxiAdapter.read(jsonReader);
            break;
          }
          case "company": {
            TypeAdapter<Company> companyAdapter = this.companyAdapter;
            if (companyAdapter == null) {
              companyAdapter = this.companyAdapter = gson.getAdapter(Company.class);
            }
            company = companyAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key has its entire value skipped, so extra server fields are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appeared more than once, the value read last is the one passed here.
      return new OrderParcel(id, times, pickup, destination, taxi, company);
    }
  }
}
