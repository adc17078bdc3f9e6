/*
 * Converts create-order responses to and from JSON through Gson, using the nested TypeAdapter that
 * the abstract type's typeAdapter factory returns. Writing emits all seven keys in a fixed order
 * and uses JSON null for absent object fields. Reading accepts keys in any order, skips unknown
 * keys and null values, and builds a ResponseDataCreateOrderImpl. The adapter looks up each
 * delegate adapter from its Gson on first use and caches it for later calls. The outer constructor
 * only passes its values to the parent.
 */
package com.aldelia.taxofon.data.model.http.response.create_order;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class $AutoValue_ResponseDataCreateOrder extends $$AutoValue_ResponseDataCreateOrder {

  static final class GsonTypeAdapter extends TypeAdapter<ResponseDataCreateOrder> {

    private final Gson gson;
    /**
     * Delegate adapters start null and are filled lazily from gson. volatile makes a filled value
     * visible to other threads; if two threads race, each fetches an adapter and the later write
     * replaces the earlier one.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<OrderPrice> orderPriceAdapter;
    private volatile TypeAdapter<ApiError> apiErrorAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter jsonWriter, ResponseDataCreateOrder object)
        throws IOException {
      // A null response is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // The field is copied into a local once, so the null check and the later use see the same
      // reference even if another thread writes the field in between.
      TypeAdapter<Boolean> tmpAdapter = booleanAdapter;
      if (tmpAdapter == null) {
        booleanAdapter = tmpAdapter = gson.getAdapter(Boolean.class);
      }
      // Primitive fields are always written, so false and 0 appear in the output instead of being
      // left out.
      tmpAdapter.write(jsonWriter, object.isStatus());
      jsonWriter.name("offer_id");
      TypeAdapter<Integer> tmpAdapter1 = integerAdapter;
      if (tmpAdapter1 == null) {
        integerAdapter = tmpAdapter1 = gson.getAdapter(Integer.class);
      }
      tmpAdapter1.write(jsonWriter, object.getOfferId());
      jsonWriter.name("offer_timeout");
      // offer_id and offer_timeout share one Integer adapter, so whichever is handled first fills
      // the cache for both.
      TypeAdapter<Integer> tmpAdapter2 = integerAdapter;
      if (tmpAdapter2 == null) {
        integerAdapter = tmpAdapter2 = gson.getAdapter(Integer.class);
      }
      tmpAdapter2.write(jsonWriter, object.getOfferTimeout());
      jsonWriter.name("offer");
      // A null object field is written as an explicit JSON null, so every key stays present; a
      // response without an error still contains "error": null.
      if (object.getOrderPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderPrice> tmpAdapter3 = orderPriceAdapter;
        if (tmpAdapter3 == null) {
          orderPriceAdapter = tmpAdapter3 = gson.getAdapter(OrderPrice.class);
        }
        tmpAdapter3.write(jsonWriter, object.getOrderPrice());
      }
      jsonWriter.name("error");
      if (object.getError() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ApiError> tmpAdapter4 = apiErrorAdapter;
        if (tmpAdapter4 == null) {
          apiErrorAdapter = tmpAdapter4 = gson.getAdapter(ApiError.class);
        }
        tmpAdapter4.write(jsonWriter, object.getError());
      }
      jsonWriter.name("code");
      if (object.getErrorCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> tmpAdapter5 = errorCodeAdapter;
        if (tmpAdapter5 == null) {
          errorCodeAdapter = tmpAdapter5 = gson.getAdapter(ErrorCode.class);
        }
        tmpAdapter5.write(jsonWriter, object.getErrorCode());
      }
      jsonWriter.name("message");
      if (object.getErrorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter6 = stringAdapter;
        if (tmpAdapter6 == null) {
          stringAdapter = tmpAdapter6 = gson.getAdapter(String.class);
        }
        tmpAdapter6.write(jsonWriter, object.getErrorMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseDataCreateOrder" + ")";
    }

    @Override public ResponseDataCreateOrder read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and yields a null response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults stand for keys that are missing or null: the body {"status":true} gives
      // offerId 0, offerTimeout 0 and null for the four object fields.
      boolean status = false;
      int offerId = 0;
      int offerTimeout = 0;
      OrderPrice orderPrice = null;
      ApiError error = null;
      ErrorCode code = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so the field keeps its default and the delegate
        // adapter never sees it; for the int and boolean fields this also avoids unboxing a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> tmpAdapter = booleanAdapter;
            if (tmpAdapter == null) {
              booleanAdapter = tmpAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean returned by the adapter is unboxed into the primitive local.
            status = tmpAdapter.read(jsonReader);
            break;
          }
          case "offer_id": {
            TypeAdapter<Integer> tmpAdapter0 = integerAdapter;
            if (tmpAdapter0 == null) {
              integerAdapter = tmpAdapter0 = gson.getAdapter(Integer.class);
            }
            offerId = tmpAdapter0.read(jsonReader);
            break;
          }
          case "offer_timeout": {
            TypeAdapter<Integer> tmpAdapter1 = integerAdapter;
            if (tmpAdapter1 == null) {
              integerAdapter = tmpAdapter1 = gson.getAdapter(Integer.class);
            }
            offerTimeout = tmpAdapter1.read(jsonReader);
            break;
          }
          case "offer": {
            TypeAdapter<OrderPrice> tmpAdapter2 = orderPriceAdapter;
            if (tmpAdapter2 == null) {
              orderPriceAdapter = tmpAdapter2 = gson.getAdapter(OrderPrice.class);
            }
            orderPrice = tmpAdapter2.read(jsonReader);
            break;
          }
          case "error": {
            TypeAdapter<ApiError> tmpAdapter3 = apiErrorAdapter;
            if (tmpAdapter3 == null) {
              apiErrorAdapter = tmpAdapter3 = gson.getAdapter(ApiError.class);
            }
            error = tmpAdapter3.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> tmpAdapter4 = errorCodeAdapter;
            if (tmpAdapter4 == null) {
              errorCodeAdapter = tmpAdapter4 = gson.getAdapter(ErrorCode.class);
            }
            code = tmpAdapter4.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> tmpAdapter5 = stringAdapter;
            if (tmpAdapter5 == null) {
              stringAdapter = tmpAdapter5 = gson.getAdapter(String.class);
            }
            message = tmpAdapter5.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects and arrays, so extra fields
          // do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Ending the object checks that the reader is at the matching closing brace before the
      // result is built.
      jsonReader.endObject();
      // If a key appears twice, the later value wins, because each case simply reassigns its
      // local.
      return new ResponseDataCreateOrderImpl(
          status,
          offerId,
          offerTimeout,
          orderPrice,
          error,
          code,
          message);
    }
  }

  $AutoValue_ResponseDataCreateOrder(
     final boolean status,
     final int offerId,
     final int offerTimeout,
     final OrderPrice orderPrice,
     final ApiError error,
     final ErrorCode errorCode,
     final String errorMessage) {
    super(status, offerId, offerTimeout, orderPrice, error, errorCode, errorMessage);
  }
}
