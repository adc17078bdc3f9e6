/*
 * Converts the search-filters response data to and from JSON for Gson, and passes the seven values
 * up to ResponseDataBase. GsonTypeAdapter writes the keys destination_is_mandatory, filters,
 * status, error, code, message and fixed_price_is_available. read accepts them in any order and
 * builds a ResponseDataValue. Delegate adapters for Boolean, the filter list, ApiError, ErrorCode
 * and String are fetched from the Gson instance on first use and cached in fields that write and
 * read share.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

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

abstract class $AutoValue_ResponseDataSearchFilters extends ResponseDataBase {

  /**
   * Parameters are positional, in the order destinationIsMandatory, filters, status, error, code,
   * message, fixedPriceIsAvailable. Three are booleans, so swapping them still compiles.
   */
  $AutoValue_ResponseDataSearchFilters(boolean destinationIsMandatory, List<SearchFilter> filters,
                                       boolean status, ApiError error, ErrorCode code, String message, boolean fixedPriceIsAvailable) {
    super(destinationIsMandatory, filters, status, error, code, message, fixedPriceIsAvailable);
  }

  /**
   * The adapter is typed on ResponseData while this class extends ResponseDataBase, and read
   * builds a ResponseDataValue rather than calling this class's constructor.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ResponseData> {

    private final Gson gson;
    /**
     * One Boolean adapter serves all three flags, so destination_is_mandatory, status and
     * fixed_price_is_available share a single cached lookup.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Volatile fields let a thread see an adapter another thread cached; a race costs only a
     * repeated lookup.
     */
    private volatile TypeAdapter<List<SearchFilter>> listAdapter;
    private volatile TypeAdapter<ApiError> errorAdapter;
    private volatile TypeAdapter<ErrorCode> codeAdapter;
    private volatile TypeAdapter<String> messageAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, ResponseData object) throws IOException {
      // A null ResponseData is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Primitive flags have no null branch and are always written. The nullable fields below
      // write an explicit null, so every key appears in the output.
      jsonWriter.name("destination_is_mandatory");
      {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getDestinationIsMandatory());
      }
      jsonWriter.name("filters");
      if (object.getFilters() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<SearchFilter>> listTypeAdapter = this.listAdapter;
        if (listTypeAdapter == null) {
          // The anonymous TypeToken subclass keeps the element type SearchFilter, which a plain
          // List.class would lose to erasure, so Gson uses the SearchFilter adapter for each list
          // entry.
          this.listAdapter = listTypeAdapter = gson.getAdapter(new TypeToken<List<SearchFilter>>() {

          });
        }
        listTypeAdapter.write(jsonWriter, object.getFilters());
      }
      jsonWriter.name("status");
      {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getStatus());
      }
      jsonWriter.name("error");
      if (object.getError() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ApiError> apiError__adapter = this.errorAdapter;
        if (apiError__adapter == null) {
          this.errorAdapter = apiError__adapter = gson.getAdapter(ApiError.class);
        }
        apiError__adapter.write(jsonWriter, object.getError());
      }
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCode__adapter = this.codeAdapter;
        if (errorCode__adapter == null) {
          this.codeAdapter = errorCode__adapter = gson.getAdapter(ErrorCode.class);
        }
        errorCode__adapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string__adapter = this.messageAdapter;
        if (string__adapter == null) {
          this.messageAdapter = string__adapter = gson.getAdapter(String.class);
        }
        string__adapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("fixed_price_is_available");
      {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getFixedPriceIsAvailable());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResponseData read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object yields null instead of an object filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the start values for keys that are absent or null: false for each flag, and null
      // for the list, error, code and message.
      boolean destinationIsMandatory = false;
      List<SearchFilter> filters = null;
      boolean status = false;
      ApiError error = null;
      ErrorCode code = null;
      String message = null;
      boolean fixedPriceIsAvailable = false;

      // Example: {"status":true,"filters":[],"message":null,"x":1} gives status true, an empty
      // filter list, message null and both other flags false, and skips x. A repeated key keeps
      // its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values here keeps the defaults and stops the Boolean reads from unboxing a
        // null into a primitive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "destination_is_mandatory": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            destinationIsMandatory = boolean__adapter.read(jsonReader);
            break;
          }
          case "filters": {
            TypeAdapter<List<SearchFilter>> listTypeAdapter = this.listAdapter;
            if (listTypeAdapter == null) {
              this.listAdapter = listTypeAdapter = gson.getAdapter(new TypeToken<List<SearchFilter>>() {

              });
            }
            filters = listTypeAdapter.read(jsonReader);
            break;
          }
          case "status": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            status = boolean__adapter.read(jsonReader);
            break;
          }
          case "error": {
            TypeAdapter<ApiError> apiError__adapter = this.errorAdapter;
            if (apiError__adapter == null) {
              this.errorAdapter = apiError__adapter = gson.getAdapter(ApiError.class);
            }
            error = apiError__adapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> errorCode__adapter = this.codeAdapter;
            if (errorCode__adapter == null) {
              this.codeAdapter = errorCode__adapter = gson.getAdapter(ErrorCode.class);
            }
            code = errorCode__adapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> string__adapter = this.messageAdapter;
            if (string__adapter == null) {
              this.messageAdapter = string__adapter = gson.getAdapter(String.class);
            }
            message = string__adapter.read(jsonReader);
            break;
          }
          case "fixed_price_is_available": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            fixedPriceIsAvailable = boolean__adapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, nested structures
            // included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values not seen in the input arrive here as their defaults, so even an empty object {}
      // produces a result.
      return new ResponseDataValue(
          destinationIsMandatory,
          filters,
          status, error,
          code,
          message, fixedPriceIsAvailable);
    }

  }

}
