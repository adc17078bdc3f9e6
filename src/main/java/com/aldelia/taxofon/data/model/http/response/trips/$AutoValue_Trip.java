/*
 * Passes the thirteen trip values up to TripValue and supplies a Gson TypeAdapter that turns a
 * Trip into a JSON object and back. Writing walks the Trip's getters in a fixed order and emits
 * one key for each value. Reading takes the object's keys in whatever order they arrive and hands
 * each recognized one to a TripValue.Builder, which produces the result. Each nested type goes
 * through a delegate adapter that is fetched from the shared Gson instance on first use and cached
 * in a field, so write and read reuse the same delegates.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Feedback;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Rating;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract, so instances come from a concrete subclass; it adds no state of its own beyond what
 * TripValue keeps.
 */
abstract class $AutoValue_Trip extends TripValue {

  /**
   * Passes every argument through unchanged and in the same order, so a reordering here would
   * silently swap same-typed values such as pickup, destination and dropout, or snapshot and
   * fixedPriceSum.
   */
  $AutoValue_Trip(
      int id,
      OrderState state,
      Times times,
      Address2 pickup,
      Address2 destination,
      Address2 dropout,
      Taxi taxi,
      Company company,
      Payment payment,
      String snapshot,
      Rating rating,
      Feedback feedback,
      String fixedPriceSum) {
    super(
        id,
        state,
        times,
        pickup,
        destination,
        dropout,
        taxi,
        company,
        payment,
        snapshot,
        rating,
        feedback,
        fixedPriceSum);
  }

  /**
   * One instance is meant to be tied to one Gson, and it may be called from several threads. Each
   * delegate field starts null and is filled on first need.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Trip> {
    /**
     * The fields are volatile so that a delegate stored by one thread is seen by others. If two
     * threads race, both may look the adapter up and the last store wins, which only costs a
     * repeated lookup.
     */
    private volatile TypeAdapter<Company> companyAdapter;
    private volatile TypeAdapter<Feedback> feedbackAdapter;
    private volatile TypeAdapter<Integer> idAdapter;
    /**
     * Shared by pickup, destination and dropout, since all three are Address2.
     */
    private volatile TypeAdapter<Address2> locationAdapter;
    private volatile TypeAdapter<Payment> paymentAdapter;
    private volatile TypeAdapter<Rating> ratingAdapter;
    /**
     * Shared by snapshot and fixed_price_sum, since both are String.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<OrderState> stateAdapter;
    private volatile TypeAdapter<Taxi> taxiAdapter;
    private volatile TypeAdapter<Times> timesAdapter;
    private final Gson gson;

    /**
     * The Gson passed here is the source of every delegate adapter, so its registered adapters and
     * settings decide how the nested values are encoded.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits keys in a fixed order: id, state, times, pickup, destination, dropout, taxi, company,
     * payment, snapshot, rating, feedback, fixed_price_sum.
     */
    @Override
    public void write(JsonWriter jsonWriter, Trip object) throws IOException {
      // A null Trip becomes a bare JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Reads the volatile field once into a local, so the null check and the later use see the
      // same value even if another thread stores concurrently.
      TypeAdapter<Integer> idAdapter = this.idAdapter;
      if (idAdapter == null) {
        idAdapter = gson.getAdapter(Integer.class);
        this.idAdapter = idAdapter;
      }
      // id is an int, so it is boxed and always written; it has no null branch like the
      // object-typed values below.
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("state");
      // A null value still has its name written first. Whether the key then shows up depends on
      // the JsonWriter's serializeNulls setting, since Gson's writer drops a name followed by null
      // when that setting is off.
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderState> stateAdapter = this.stateAdapter;
        if (stateAdapter == null) {
          stateAdapter = gson.getAdapter(OrderState.class);
          this.stateAdapter = stateAdapter;
        }
        stateAdapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("times");
      if (object.getTimes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Times> timesAdapter = this.timesAdapter;
        if (timesAdapter == null) {
          timesAdapter = gson.getAdapter(Times.class);
          this.timesAdapter = timesAdapter;
        }
        timesAdapter.write(jsonWriter, object.getTimes());
      }
      jsonWriter.name("pickup");
      if (object.getPickup() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          locationAdapter = gson.getAdapter(Address2.class);
          this.locationAdapter = locationAdapter;
        }
        locationAdapter.write(jsonWriter, object.getPickup());
      }
      jsonWriter.name("destination");
      if (object.getDestination() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          locationAdapter = gson.getAdapter(Address2.class);
          this.locationAdapter = locationAdapter;
        }
        locationAdapter.write(jsonWriter, object.getDestination());
      }
      jsonWriter.name("dropout");
      if (object.getDropout() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
        if (locationAdapter == null) {
          locationAdapter = gson.getAdapter(Address2.class);
          this.locationAdapter = locationAdapter;
        }
        locationAdapter.write(jsonWriter, object.getDropout());
      }
      jsonWriter.name("taxi");
      if (object.getTaxi() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Taxi> taxiAdapter = this.taxiAdapter;
        if (taxiAdapter == null) {
          taxiAdapter = gson.getAdapter(Taxi.class);
          this.taxiAdapter = taxiAdapter;
        }
        taxiAdapter.write(jsonWriter, object.getTaxi());
      }
      jsonWriter.name("company");
      if (object.getCompany() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Company> companyAdapter = this.companyAdapter;
        if (companyAdapter == null) {
          companyAdapter = gson.getAdapter(Company.class);
          this.companyAdapter = companyAdapter;
        }
        companyAdapter.write(jsonWriter, object.getCompany());
      }
      jsonWriter.name("payment");
      if (object.getPayment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Payment> paymentAdapter = this.paymentAdapter;
        if (paymentAdapter == null) {
          paymentAdapter = gson.getAdapter(Payment.class);
          this.paymentAdapter = paymentAdapter;
        }
        paymentAdapter.write(jsonWriter, object.getPayment());
      }
      jsonWriter.name("snapshot");
      if (object.getSnapshot() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getSnapshot());
      }
      jsonWriter.name("rating");
      if (object.getRating() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Rating> ratingAdapter = this.ratingAdapter;
        if (ratingAdapter == null) {
          ratingAdapter = gson.getAdapter(Rating.class);
          this.ratingAdapter = ratingAdapter;
        }
        ratingAdapter.write(jsonWriter, object.getRating());
      }
      jsonWriter.name("feedback");
      if (object.getFeedback() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Feedback> feedbackAdapter = this.feedbackAdapter;
        if (feedbackAdapter == null) {
          feedbackAdapter = gson.getAdapter(Feedback.class);
          this.feedbackAdapter = feedbackAdapter;
        }
        feedbackAdapter.write(jsonWriter, object.getFeedback());
      }
      // The JSON key uses snake case while the getter is getFixedPriceSum, so any rename must
      // change both this name and the matching case in read.
      jsonWriter.name("fixed_price_sum");
      if (object.getFixedPriceSum() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getFixedPriceSum());
      }
      // Closes the object opened at the start, which leaves the writer ready for a following
      // value.
      jsonWriter.endObject();
    }

    /**
     * Gives a fixed label for logs and debugging; it shows no adapter state.
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "Trip" + ")";
    }

    /**
     * Consumes exactly one JSON value, either null or a whole object, and leaves the reader just
     * after it.
     */
    @Override
    public Trip read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Trip, matching how write treats a null Trip.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A fresh builder per call, so no state carries over from one read to the next.
      TripValue.Builder builder = new TripValue.Builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so the builder's setter is never
        // called for it. For {"id":7,"state":null}, only setId(7) runs before build.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly, including snake case such as fixed_price_sum. A key that
        // appears twice calls its setter twice, in document order.
        switch (_name) {
          case "id":
            {
              TypeAdapter<Integer> idAdapter = this.idAdapter;
              if (idAdapter == null) {
                idAdapter = gson.getAdapter(Integer.class);
                this.idAdapter = idAdapter;
              }
              builder.setId(idAdapter.read(jsonReader));
              // This continue goes on to the next key of the while loop. It is not a fall-through
              // into the following case.
              continue;
            }
          case "state":
            {
              TypeAdapter<OrderState> stateAdapter = this.stateAdapter;
              if (stateAdapter == null) {
                stateAdapter = gson.getAdapter(OrderState.class);
                this.stateAdapter = stateAdapter;
              }
              builder.setState(stateAdapter.read(jsonReader));
              continue;
            }
          case "times":
            {
              TypeAdapter<Times> timesAdapter = this.timesAdapter;
              if (timesAdapter == null) {
                timesAdapter = gson.getAdapter(Times.class);
                this.timesAdapter = timesAdapter;
              }
              builder.setTimes(timesAdapter.read(jsonReader));
              continue;
            }
          case "pickup":
            {
              TypeAdapter<Address2> locationAdapter = this.locationAdapter;
              if (locationAdapter == null) {
                locationAdapter = gson.getAdapter(Address2.class);
                this.locationAdapter = locationAdapter;
              }
              builder.setPickup(locationAdapter.read(jsonReader));
              continue;
            }
          case "destination":
            {
              TypeAdapter<Address2> locationAdapter = this.locationAdapter;
              if (locationAdapter == null) {
                locationAdapter = gson.getAdapter(Address2.class);
                this.locationAdapter = locationAdapter;
              }
              builder.setDestination(locationAdapter.read(jsonReader));
              continue;
            }
          case "dropout":
            {
              TypeAdapter<Address2> locationAdapter = this.locationAdapter;
              if (locationAdapter == null) {
                locationAdapter = gson.getAdapter(Address2.class);
                this.locationAdapter = locationAdapter;
              }
              builder.setDropout(locationAdapter.read(jsonReader));
              continue;
            }
          case "taxi":
            {
              TypeAdapter<Taxi> taxiAdapter = this.taxiAdapter;
              if (taxiAdapter == null) {
                taxiAdapter = gson.getAdapter(Taxi.class);
                this.taxiAdapter = taxiAdapter;
              }
              builder.setTaxi(taxiAdapter.read(jsonReader));
              continue;
            }
          case "company":
            {
              TypeAdapter<Company> companyAdapter = this.companyAdapter;
              if (companyAdapter == null) {
                companyAdapter = gson.getAdapter(Company.class);
                this.companyAdapter = companyAdapter;
              }
              builder.setCompany(companyAdapter.read(jsonReader));
              continue;
            }
          case "payment":
            {
              TypeAdapter<Payment> paymentAdapter = this.paymentAdapter;
              if (paymentAdapter == null) {
                paymentAdapter = gson.getAdapter(Payment.class);
                this.paymentAdapter = paymentAdapter;
              }
              builder.setPayment(paymentAdapter.read(jsonReader));
              continue;
            }
          case "snapshot":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              builder.setSnapshot(stringAdapter.read(jsonReader));
              continue;
            }
          case "rating":
            {
              TypeAdapter<Rating> ratingAdapter = this.ratingAdapter;
              if (ratingAdapter == null) {
                ratingAdapter = gson.getAdapter(Rating.class);
                this.ratingAdapter = ratingAdapter;
              }
              builder.setRating(ratingAdapter.read(jsonReader));
              continue;
            }
          case "feedback":
            {
              TypeAdapter<Feedback> feedbackAdapter = this.feedbackAdapter;
              if (feedbackAdapter == null) {
                feedbackAdapter = gson.getAdapter(Feedback.class);
                this.feedbackAdapter = feedbackAdapter;
              }
              builder.setFeedback(feedbackAdapter.read(jsonReader));
              continue;
            }
          case "fixed_price_sum":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              builder.setFixedPriceSum(stringAdapter.read(jsonReader));
              continue;
            }
          // Unknown keys, whatever their value's shape, are consumed whole, so extra fields from
          // the server don't break parsing or leave the reader mid-value.
          default:
            jsonReader.skipValue();
        }
      }
      // Must follow the loop to consume the closing brace. Without it the reader would stay inside
      // the object and the caller's next read would fail.
      jsonReader.endObject();
      // Whatever the builder holds at this point becomes the Trip, including fields that were
      // missing or null in the JSON and so were never set.
      return builder.build();
    }
  }
}
