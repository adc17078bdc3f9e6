/*
 * Converts the seven search filter values to and from a JSON object with the keys seats,
 * seats_upper_bound, luggage, has_card_payment, car_type, price_class and payment_methods. It does
 * this through a Gson TypeAdapter nested in an abstract class that only forwards its constructor
 * arguments to FiltersRequest. write walks the Filters getters and emits the keys in that fixed
 * order. read accepts the keys in any order and then builds a FiltersImpl. Both directions share
 * three delegate adapters that are fetched lazily, so the Gson passed to the constructor must
 * supply adapters for String, Boolean and List<String>.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Filters extends FiltersRequest {

  $AutoValue_Filters(
      String seats,
      String seats_upper_bound,
      boolean luggage,
      boolean hasCardPayment,
      String carType,
      String priceClass,
      List<String> paymentMethods) {
    super(seats, seats_upper_bound, luggage, hasCardPayment, carType, priceClass, paymentMethods);
  }

  /**
   * Holds one Gson and caches the delegates fetched from it. Each cache field starts null, is
   * filled by the first field that needs it, and is then reused by both write and read.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Filters> {
    private final Gson gson;
    /**
     * The field is volatile so that an adapter stored by one thread is seen by the others. If two
     * threads find it null at once, each fetches an adapter for the same type and the last store
     * wins.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<String>> listAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Filters object) throws IOException {
      // A null Filters becomes a JSON null rather than an empty object, and read turns that JSON
      // null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("seats");
      // A null string field is written as an explicit JSON null. Whether the key then appears in
      // the output depends on the writer's serialize-nulls setting.
      if (object.getSeats() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field to a local means the volatile field is read once per use. The same
        // cached String adapter serves all four string keys.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSeats());
      }
      jsonWriter.name("seats_upper_bound");
      if (object.getSeatsUpperBound() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSeatsUpperBound());
      }
      // luggage and has_card_payment are primitives, so they are always written, autoboxed to
      // Boolean, and have no null branch. A false value is still written as false.
      jsonWriter.name("luggage");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isLuggage());
      jsonWriter.name("has_card_payment");
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        this.booleanAdapter = booleanAdapter1 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter1.write(jsonWriter, object.isHasCardPayment());
      jsonWriter.name("car_type");
      if (object.getCarType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
        }
        stringAdapter1.write(jsonWriter, object.getCarType());
      }
      jsonWriter.name("price_class");
      if (object.getPriceClass() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
        }
        stringAdapter2.write(jsonWriter, object.getPriceClass());
      }
      jsonWriter.name("payment_methods");
      if (object.getPaymentMethods() == null) {
        jsonWriter.nullValue();
      } else {
        // The list adapter is looked up with a TypeToken for List<String> built at runtime.
        // getAdapter returns a wildcard-typed adapter for such a token, which is why the unchecked
        // cast is there.
        TypeAdapter<List<String>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          this.listAdapter =
              listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        listAdapter.write(jsonWriter, object.getPaymentMethods());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Filters" + ")";
    }

    @Override
    public Filters read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to a null Filters, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start at defaults so that missing keys still produce a result: absent strings
      // and the absent list stay null, and absent booleans stay false.
      String seats = null;
      String seats_upper_bound = null;
      boolean luggage = false;
      boolean hasCardPayment = false;
      String carType = null;
      String priceClass = null;
      List<String> paymentMethods = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any key is consumed and skipped, so the default is kept. This also
        // stops a null luggage from being unboxed into a primitive. Example: {"luggage": null,
        // "seats": "4"} yields seats "4" and luggage false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "seats": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            seats = stringAdapter.read(jsonReader);
            break;
          }
          case "seats_upper_bound": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            seats_upper_bound = stringAdapter.read(jsonReader);
            break;
          }
          case "luggage": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            luggage = booleanAdapter.read(jsonReader);
            break;
          }
          case "has_card_payment": {
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              this.booleanAdapter = booleanAdapter1 = gson.getAdapter(Boolean.class);
            }
            hasCardPayment = booleanAdapter1.read(jsonReader);
            break;
          }
          case "car_type": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
            }
            carType = stringAdapter1.read(jsonReader);
            break;
          }
          case "price_class": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
            }
            priceClass = stringAdapter2.read(jsonReader);
            break;
          }
          case "payment_methods": {
            TypeAdapter<List<String>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter =
                  listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            paymentMethods = listAdapter.read(jsonReader);
            break;
          }
          // For an unknown key the whole value is skipped, including any nested object or array,
          // so the reader stays positioned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Four of the arguments are Strings, so this order must match the FiltersImpl constructor.
      // Swapping seats and carType, for example, would still compile but would mix up the values.
      return new FiltersImpl(
          seats,
          seats_upper_bound,
          luggage,
          hasCardPayment,
          carType,
          priceClass,
          paymentMethods);
    }
  }
}
