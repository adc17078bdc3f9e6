/*
 * Converts one taxi offer to and from a JSON object through the nested GsonTypeAdapter: an id plus
 * nested company, association, driver, car, position and price objects and lists of payment
 * options and tariffs. The abstract class only forwards its nine constructor arguments to
 * TaxiValue. write emits all nine keys in a fixed order and writes JSON null for any absent object
 * or list. read accepts keys in any order and returns a ParcelableTaxi. Each nested value is
 * delegated to an adapter that Gson resolves from the passed instance on first use and caches in a
 * shared volatile field, so prices and tariffs are handled by whatever adapters Gson returns for
 * Price and Tariff.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Taxi extends TaxiValue {

  $AutoValue_Taxi(
      int id,
      Company company,
      Association association,
      Driver driver,
      Car car,
      Distance position,
      Price price,
      List<PaymentOption> payments,
      List<Tariff> tariffs) {
    // Passes the nine values to TaxiValue in the order they are declared.
    super(id, company, association, driver, car, position, price, payments, tariffs);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Taxi> {

    private final Gson gson;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Company> companyAdapter;
    private volatile TypeAdapter<Association> associationAdapter;
    private volatile TypeAdapter<Driver> driverAdapter;
    private volatile TypeAdapter<Car> carAdapter;
    /**
     * The position field is typed Distance, so the position key is read and written with the
     * adapter Gson resolves for Distance.
     */
    private volatile TypeAdapter<Distance> positionAdapter;
    private volatile TypeAdapter<Price> priceAdapter;
    /**
     * Both list adapters come from parameterized TypeTokens carrying the element type, and the
     * unchecked casts they need are why write and read suppress unchecked warnings.
     */
    private volatile TypeAdapter<List<PaymentOption>> paymentsAdapter;
    private volatile TypeAdapter<List<Tariff>> tariffsAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Taxi object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // id is a primitive int, so it is always written, 0 when never set.
      integerAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("company");
      // Each nested object is null-checked before its adapter is touched, so an absent company
      // writes JSON null and never looks up the Company adapter.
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
      jsonWriter.name("association");
      if (object.getAssociation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Association> associationAdapter = this.associationAdapter;
        if (associationAdapter == null) {
          associationAdapter = gson.getAdapter(Association.class);
          this.associationAdapter = associationAdapter;
        }
        associationAdapter.write(jsonWriter, object.getAssociation());
      }
      jsonWriter.name("driver");
      if (object.getDriver() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Driver> driverAdapter = this.driverAdapter;
        if (driverAdapter == null) {
          driverAdapter = gson.getAdapter(Driver.class);
          this.driverAdapter = driverAdapter;
        }
        driverAdapter.write(jsonWriter, object.getDriver());
      }
      jsonWriter.name("car");
      if (object.getCar() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Car> carAdapter = this.carAdapter;
        if (carAdapter == null) {
          carAdapter = gson.getAdapter(Car.class);
          this.carAdapter = carAdapter;
        }
        carAdapter.write(jsonWriter, object.getCar());
      }
      jsonWriter.name("position");
      if (object.getPosition() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Distance> positionAdapter = this.positionAdapter;
        if (positionAdapter == null) {
          positionAdapter = gson.getAdapter(Distance.class);
          this.positionAdapter = positionAdapter;
        }
        positionAdapter.write(jsonWriter, object.getPosition());
      }
      jsonWriter.name("price");
      if (object.getPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          priceAdapter = gson.getAdapter(Price.class);
          this.priceAdapter = priceAdapter;
        }
        priceAdapter.write(jsonWriter, object.getPrice());
      }
      jsonWriter.name("payments");
      // A null payments list is written as JSON null rather than an empty array; tariffs below
      // follow the same rule.
      if (object.getPayments() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PaymentOption>> paymentsAdapter = this.paymentsAdapter;
        if (paymentsAdapter == null) {
          paymentsAdapter = (TypeAdapter<List<PaymentOption>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentOption.class));
          this.paymentsAdapter = paymentsAdapter;
        }
        paymentsAdapter.write(jsonWriter, object.getPayments());
      }
      jsonWriter.name("tariffs");
      if (object.getTariffs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Tariff>> tariffsAdapter = this.tariffsAdapter;
        if (tariffsAdapter == null) {
          tariffsAdapter = (TypeAdapter<List<Tariff>>) gson.getAdapter(TypeToken.getParameterized(List.class, Tariff.class));
          this.tariffsAdapter = tariffsAdapter;
        }
        tariffsAdapter.write(jsonWriter, object.getTariffs());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Taxi" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Taxi read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for absent or null keys; for example {"id": 7, "price": null} yields id 7 with
      // every nested object and both lists null.
      int id = 0;
      Company company = null;
      Association association = null;
      Driver driver = null;
      Car car = null;
      Distance position = null;
      Price price = null;
      List<PaymentOption> payments = null;
      List<Tariff> tariffs = null;
      // Each pass reads one name and then exactly one value, so a nested object is consumed by its
      // adapter before the next name; a repeated key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, which keeps id at its default and avoids
        // unboxing a null Integer into it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            id = integerAdapter.read(jsonReader);
            continue;
          }
          case "company": {
            TypeAdapter<Company> companyAdapter = this.companyAdapter;
            if (companyAdapter == null) {
              companyAdapter = gson.getAdapter(Company.class);
              this.companyAdapter = companyAdapter;
            }
            company = companyAdapter.read(jsonReader);
            continue;
          }
          case "association": {
            TypeAdapter<Association> associationAdapter = this.associationAdapter;
            if (associationAdapter == null) {
              associationAdapter = gson.getAdapter(Association.class);
              this.associationAdapter = associationAdapter;
            }
            association = associationAdapter.read(jsonReader);
            continue;
          }
          case "driver": {
            TypeAdapter<Driver> driverAdapter = this.driverAdapter;
            if (driverAdapter == null) {
              driverAdapter = gson.getAdapter(Driver.class);
              this.driverAdapter = driverAdapter;
            }
            driver = driverAdapter.read(jsonReader);
            continue;
          }
          case "car": {
            TypeAdapter<Car> carAdapter = this.carAdapter;
            if (carAdapter == null) {
              carAdapter = gson.getAdapter(Car.class);
              this.carAdapter = carAdapter;
            }
            car = carAdapter.read(jsonReader);
            continue;
          }
          case "position": {
            TypeAdapter<Distance> positionAdapter = this.positionAdapter;
            if (positionAdapter == null) {
              positionAdapter = gson.getAdapter(Distance.class);
              this.positionAdapter = positionAdapter;
            }
            position = positionAdapter.read(jsonReader);
            continue;
          }
          case "price": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              priceAdapter = gson.getAdapter(Price.class);
              this.priceAdapter = priceAdapter;
            }
            // Hands the whole nested price value to the adapter Gson resolves for Price.
            price = priceAdapter.read(jsonReader);
            continue;
          }
          case "payments": {
            TypeAdapter<List<PaymentOption>> paymentsAdapter = this.paymentsAdapter;
            if (paymentsAdapter == null) {
              paymentsAdapter = (TypeAdapter<List<PaymentOption>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentOption.class));
              this.paymentsAdapter = paymentsAdapter;
            }
            // Payment options are parsed element by element with the adapter Gson has for
            // PaymentOption.
            payments = paymentsAdapter.read(jsonReader);
            continue;
          }
          case "tariffs": {
            TypeAdapter<List<Tariff>> tariffsAdapter = this.tariffsAdapter;
            if (tariffsAdapter == null) {
              tariffsAdapter = (TypeAdapter<List<Tariff>>) gson.getAdapter(TypeToken.getParameterized(List.class, Tariff.class));
              this.tariffsAdapter = tariffsAdapter;
            }
            tariffs = tariffsAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys, including nested structures, are discarded by skipValue.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Returns a ParcelableTaxi holding the parsed values in constructor order, with null for any
      // list or object that was absent or null.
      return new ParcelableTaxi(id, company, association, driver, car, position, price, payments, tariffs);
    }
  }
}
