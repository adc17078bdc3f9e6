/*
 * Models the HTTP reply listing a user's trips and converts it to and from JSON with Gson. The
 * reply holds a status flag, the trips, a total count, feedback filters, and an error code with
 * message. The nested adapter writes those six keys in a fixed order and reads them back into a
 * ParcelTripsResponse. Each element adapter, including the list adapters for Trip and
 * FeedbackFilter, is looked up from the shared Gson on first need and cached for later calls.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ResponseDataTrips extends TripsResponseImpl {

  $AutoValue_ResponseDataTrips(
      boolean status,
      List<Trip> trips,
      int total,
      List<FeedbackFilter> feedbackFilters,
      ErrorCode code,
      String message) {
    super(status, trips, total, feedbackFilters, code, message);
  }

  /**
   * Streams TripsResponseData through JsonReader and JsonWriter by key name. Each key has its own
   * cached adapter field.
   */
  static final class GsonTypeAdapter extends TypeAdapter<TripsResponseData> {

    private final Gson gson;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * List adapters are cached separately because their element types differ and each requires
     * building a parameterized type.
     */
    private volatile TypeAdapter<List<Trip>> tripsAdapter;
    private volatile TypeAdapter<Integer> totalAdapter;
    private volatile TypeAdapter<List<FeedbackFilter>> feedbackFiltersAdapter;
    private volatile TypeAdapter<ErrorCode> codeAdapter;
    private volatile TypeAdapter<String> messageAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, TripsResponseData object) throws IOException {
      // A null response serializes as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // status and total are primitives, so they are always written. The other four keys are
      // written as JSON null when their values are null.
      booleanAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("trips");
      if (object.getTrips() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Trip>> tripsAdapter = this.tripsAdapter;
        if (tripsAdapter == null) {
          // TypeToken.getParameterized builds the runtime type List<Trip>. The adapter Gson
          // returns is declared for an unknown type, so the cast is unchecked, which the
          // annotation on the method silences.
          this.tripsAdapter = tripsAdapter = (TypeAdapter<List<Trip>>) gson.getAdapter(TypeToken.getParameterized(List.class, Trip.class));
        }
        tripsAdapter.write(jsonWriter, object.getTrips());
      }
      jsonWriter.name("total");
      TypeAdapter<Integer> totalAdapter = this.totalAdapter;
      if (totalAdapter == null) {
        this.totalAdapter = totalAdapter = gson.getAdapter(Integer.class);
      }
      // total is boxed to Integer for the adapter. A response with no trips therefore still
      // carries "total":0.
      totalAdapter.write(jsonWriter, object.getTotal());
      jsonWriter.name("feedback_filters");
      if (object.getFeedbackFilters() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<FeedbackFilter>> feedbackFiltersAdapter = this.feedbackFiltersAdapter;
        if (feedbackFiltersAdapter == null) {
          this.feedbackFiltersAdapter = feedbackFiltersAdapter = (TypeAdapter<List<FeedbackFilter>>) gson.getAdapter(TypeToken.getParameterized(List.class, FeedbackFilter.class));
        }
        feedbackFiltersAdapter.write(jsonWriter, object.getFeedbackFilters());
      }
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> codeAdapter = this.codeAdapter;
        if (codeAdapter == null) {
          this.codeAdapter = codeAdapter = gson.getAdapter(ErrorCode.class);
        }
        codeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> messageAdapter = this.messageAdapter;
        if (messageAdapter == null) {
          this.messageAdapter = messageAdapter = gson.getAdapter(String.class);
        }
        messageAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // The label reads ResponseDataTrips, not the adapted type's name. It only affects debugging
      // output.
      return "TypeAdapter(" + "ResponseDataTrips" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public TripsResponseData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults apply to keys that are absent or null. For example,
      // {"status":true,"total":3,"extra":[1]} gives status true, total 3, null trips, filters,
      // code and message, and extra is skipped.
      boolean status = false;
      List<Trip> trips = null;
      int total = 0;
      List<FeedbackFilter> feedbackFilters = null;
      ErrorCode code = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming a null value here keeps the reader in step and leaves the default in place. It
        // also keeps a null Boolean or Integer from being unboxed into status or total.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean from the adapter is unboxed. The null case was already removed above.
            status = booleanAdapter.read(jsonReader);
            break;
          }
          case "trips": {
            TypeAdapter<List<Trip>> tripsAdapter = this.tripsAdapter;
            if (tripsAdapter == null) {
              this.tripsAdapter = tripsAdapter = (TypeAdapter<List<Trip>>) gson.getAdapter(TypeToken.getParameterized(List.class, Trip.class));
            }
            trips = tripsAdapter.read(jsonReader);
            break;
          }
          case "total": {
            TypeAdapter<Integer> totalAdapter = this.totalAdapter;
            if (totalAdapter == null) {
              this.totalAdapter = totalAdapter = gson.getAdapter(Integer.class);
            }
            total = totalAdapter.read(jsonReader);
            break;
          }
          case "feedback_filters": {
            TypeAdapter<List<FeedbackFilter>> feedbackFiltersAdapter = this.feedbackFiltersAdapter;
            if (feedbackFiltersAdapter == null) {
              this.feedbackFiltersAdapter = feedbackFiltersAdapter = (TypeAdapter<List<FeedbackFilter>>) gson.getAdapter(TypeToken.getParameterized(List.class, FeedbackFilter.class));
            }
            feedbackFilters = feedbackFiltersAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> codeAdapter = this.codeAdapter;
            if (codeAdapter == null) {
              this.codeAdapter = codeAdapter = gson.getAdapter(ErrorCode.class);
            }
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> messageAdapter = this.messageAdapter;
            if (messageAdapter == null) {
              this.messageAdapter = messageAdapter = gson.getAdapter(String.class);
            }
            message = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped along with any nested structure. A repeated key keeps
            // its last value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The list instances produced by the list adapters are passed on as they are. No key is
      // required to be present.
      return new ParcelTripsResponse(
          status,
          trips,
          total,
          feedbackFilters,
          code,
          message);
    }
  }
}
