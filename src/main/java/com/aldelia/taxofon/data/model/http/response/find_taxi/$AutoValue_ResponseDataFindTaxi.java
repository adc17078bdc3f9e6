/*
 * Converts a find-taxi response to and from a JSON object through the nested GsonTypeAdapter,
 * holding trip distance, a taxi list, an error, a status flag, a code, a message, a search id and
 * a fixed-price flag; the abstract class only forwards its eight constructor arguments to
 * ResponseDataValue. write always emits all eight keys in one fixed order and uses explicit nulls
 * for absent objects. read takes keys in any order and builds a ParcelableResponseDataFindTaxi.
 * Nested values, such as each Taxi in the list and the ApiError, go to adapters that Gson resolves
 * on first use and that are cached in seven fields shared by both methods.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ResponseDataFindTaxi extends ResponseDataValue {

  /**
   * Arguments reach ResponseDataValue in declaration order; the two booleans, status and
   * fixedPriceAsked, can be swapped by a caller without any compile error.
   */
  $AutoValue_ResponseDataFindTaxi(
      double tripDistance,
      List<Taxi> taxies,
      ApiError error,
      boolean status,
      ErrorCode code,
      String message,
      int searchId,
      boolean fixedPriceAsked) {
    super(
        tripDistance,
        taxies,
        error,
        status,
        code,
        message,
        searchId,
        fixedPriceAsked);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ResponseDataFindTaxi> {

    private final Gson gson;
    private volatile TypeAdapter<ApiError> errorAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<ErrorCode> codeAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Typed as an adapter for List<Taxi> and obtained from a parameterized TypeToken, so Gson
     * knows the element type; a plain List.class lookup would not carry Taxi.
     */
    private volatile TypeAdapter<List<Taxi>> taxiListAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ResponseDataFindTaxi object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("trip_distance");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      doubleAdapter.write(jsonWriter, object.getTripDistance());
      jsonWriter.name("taxies");
      // A null list is written as JSON null, not as an empty array, so readers of the output can
      // tell the two apart.
      if (object.getTaxies() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Taxi>> taxiListAdapter = this.taxiListAdapter;
        if (taxiListAdapter == null) {
          // getAdapter on a TypeToken<?> returns a wildcard adapter, so this cast is unchecked,
          // which the annotation on the method silences; it matches because the token was built
          // from List and Taxi.
          taxiListAdapter = (TypeAdapter<List<Taxi>>) gson.getAdapter(TypeToken.getParameterized(List.class, Taxi.class));
          this.taxiListAdapter = taxiListAdapter;
        }
        taxiListAdapter.write(jsonWriter, object.getTaxies());
      }
      jsonWriter.name("error");
      if (object.getError() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ApiError> errorAdapter = this.errorAdapter;
        if (errorAdapter == null) {
          errorAdapter = gson.getAdapter(ApiError.class);
          this.errorAdapter = errorAdapter;
        }
        errorAdapter.write(jsonWriter, object.getError());
      }
      jsonWriter.name("status");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // status is a primitive, so it is always written, false when never set.
      booleanAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> codeAdapter = this.codeAdapter;
        if (codeAdapter == null) {
          codeAdapter = gson.getAdapter(ErrorCode.class);
          this.codeAdapter = codeAdapter;
        }
        codeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("search_id");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // searchId is boxed to Integer for the adapter and always written, 0 when never set.
      integerAdapter.write(jsonWriter, object.getSearchId());
      jsonWriter.name("fixed_price_asked");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.getFixedPriceAsked());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseDataFindTaxi" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseDataFindTaxi read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for absent or null keys; for example {"status": true, "taxies": []} yields an
      // empty taxi list, status true, tripDistance 0, searchId 0 and a null error, code and
      // message.
      double tripDistance = 0;
      List<Taxi> taxies = null;
      ApiError error = null;
      boolean status = false;
      ErrorCode code = null;
      String message = null;
      int searchId = 0;
      boolean fixedPriceAsked = false;
      // Every iteration consumes one name and one value; a repeated key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values leave the defaults in place, which also keeps the Double, Boolean and
        // Integer results from being unboxed as null into tripDistance, status, searchId or
        // fixedPriceAsked.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "trip_distance": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            tripDistance = doubleAdapter.read(jsonReader);
            continue;
          }
          case "taxies": {
            TypeAdapter<List<Taxi>> taxiListAdapter = this.taxiListAdapter;
            if (taxiListAdapter == null) {
              taxiListAdapter = (TypeAdapter<List<Taxi>>) gson.getAdapter(TypeToken.getParameterized(List.class, Taxi.class));
              this.taxiListAdapter = taxiListAdapter;
            }
            // Each element is parsed by the adapter Gson resolves for Taxi, so this one read walks
            // the whole nested taxi array.
            taxies = taxiListAdapter.read(jsonReader);
            continue;
          }
          case "error": {
            TypeAdapter<ApiError> errorAdapter = this.errorAdapter;
            if (errorAdapter == null) {
              errorAdapter = gson.getAdapter(ApiError.class);
              this.errorAdapter = errorAdapter;
            }
            error = errorAdapter.read(jsonReader);
            continue;
          }
          case "status": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            status = booleanAdapter.read(jsonReader);
            continue;
          }
          case "code": {
            TypeAdapter<ErrorCode> codeAdapter = this.codeAdapter;
            if (codeAdapter == null) {
              codeAdapter = gson.getAdapter(ErrorCode.class);
              this.codeAdapter = codeAdapter;
            }
            // Conversion of the code value is left entirely to the adapter Gson resolves for
            // ErrorCode.
            code = codeAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            message = stringAdapter.read(jsonReader);
            continue;
          }
          case "search_id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            searchId = integerAdapter.read(jsonReader);
            continue;
          }
          case "fixed_price_asked": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            fixedPriceAsked = booleanAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are discarded whole by skipValue, so extra fields in the response do
          // not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the result from the collected values; taxies is the list exactly as the list
      // adapter returned it, or null when the key was absent or null.
      return new ParcelableResponseDataFindTaxi(
          tripDistance,
          taxies,
          error,
          status,
          code,
          message,
          searchId,
          fixedPriceAsked);
    }
  }
}
