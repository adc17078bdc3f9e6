/*
 * Converts UnpaidBill values to and from JSON with Gson, using snake_case keys such as
 * bank_transfer, bill_data and payment_methods. The abstract class only passes its nine
 * constructor arguments on to UnpaidBillValue, which holds the fields. Its nested GsonTypeAdapter
 * does the streaming work. write emits the keys in one fixed order through the getters. read
 * accepts keys in any order, skips unknown ones and builds an UnpaidBillParcel. Both directions
 * share one set of per-type delegate adapters, fetched lazily from Gson and cached in volatile
 * fields of the adapter instance.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.trips.Taxi;
import com.aldelia.taxofon.data.model.http.response.trips.Times;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * read builds UnpaidBillParcel from the same nine values, passed in the same order as this
 * constructor's parameters.
 */
abstract class $AutoValue_UnpaidBill extends UnpaidBillValue {

    $AutoValue_UnpaidBill(
            final int id,
            final boolean bankTransfer,
            final Times times,
            final Address2 pickup,
            final Address2 destination,
            final Taxi taxi,
            final Company company,
            final BillData billData,
            final List<PaymentMethod> paymentMethods) {
        // No checks happen here, and UnpaidBillValue accepts null for every reference field, so a
        // bill parsed without taxi, pickup or any other object key is still constructed.
        super(id, bankTransfer, times, pickup, destination, taxi, company, billData, paymentMethods);
    }

    /**
     * Each field's delegate adapter is cached in a volatile field, so a value stored by one thread
     * is visible to others. If two threads race on first use, the only cost is a second getAdapter
     * call for the same type.
     */
    static final class GsonTypeAdapter extends TypeAdapter<UnpaidBill> {

        private final Gson gson;
        private volatile TypeAdapter<Integer> idAdapter;
        private volatile TypeAdapter<Boolean> bankTransferAdapter;
        private volatile TypeAdapter<Times> timesAdapter;
        /**
         * One cache serves both pickup and destination, because both are Address2. Whichever of
         * the two is handled first fills it for the other.
         */
        private volatile TypeAdapter<Address2> locationAdapter;
        private volatile TypeAdapter<Taxi> taxiAdapter;
        private volatile TypeAdapter<Company> companyAdapter;
        private volatile TypeAdapter<BillData> billDataAdapter;
        /**
         * Needs a parameterized type token because List<PaymentMethod> loses its element type at
         * runtime. An adapter for plain List.class would not produce PaymentMethod elements.
         */
        private volatile TypeAdapter<List<PaymentMethod>> listPaymentMethodAdapter;

        /**
         * Nothing is fetched from Gson here. Each delegate adapter is looked up the first time its
         * field is written or read.
         */
        GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UnpaidBill object) throws IOException {
            // A null bill is written as JSON null rather than an empty object. This mirrors read,
            // which returns null for a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The volatile field is read once into a local, so the null check and the write use
            // the same reference. On first use the adapter is fetched from Gson and stored for
            // later calls.
            TypeAdapter<Integer> idAdapter = this.idAdapter;
            if (idAdapter == null) {
                idAdapter = this.gson.getAdapter(Integer.class);
                this.idAdapter = idAdapter;
            }
            // id is a primitive int that is autoboxed here, so it is always written, as 0 when it
            // was never set.
            idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("bank_transfer");
            TypeAdapter<Boolean> bankTransferAdapter = this.bankTransferAdapter;
            if (bankTransferAdapter == null) {
                bankTransferAdapter = this.gson.getAdapter(Boolean.class);
                this.bankTransferAdapter = bankTransferAdapter;
            }
            // bank_transfer is likewise a primitive and is always written as true or false, never
            // null.
            bankTransferAdapter.write(jsonWriter, object.getBankTransfer());
            jsonWriter.name("times");
            // Null object fields go through nullValue. Whether the key then appears in the output
            // depends on the writer's serializeNulls setting.
            if (object.getTimes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Times> timesAdapter = this.timesAdapter;
                if (timesAdapter == null) {
                    timesAdapter = this.gson.getAdapter(Times.class);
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
                    locationAdapter = this.gson.getAdapter(Address2.class);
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
                    locationAdapter = this.gson.getAdapter(Address2.class);
                    this.locationAdapter = locationAdapter;
                }
                locationAdapter.write(jsonWriter, object.getDestination());
            }
            jsonWriter.name("taxi");
            if (object.getTaxi() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Taxi> taxiAdapter = this.taxiAdapter;
                if (taxiAdapter == null) {
                    taxiAdapter = this.gson.getAdapter(Taxi.class);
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
                    companyAdapter = this.gson.getAdapter(Company.class);
                    this.companyAdapter = companyAdapter;
                }
                companyAdapter.write(jsonWriter, object.getCompany());
            }
            jsonWriter.name("bill_data");
            if (object.getBillData() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BillData> billDataAdapter = this.billDataAdapter;
                if (billDataAdapter == null) {
                    billDataAdapter = this.gson.getAdapter(BillData.class);
                    this.billDataAdapter = billDataAdapter;
                }
                billDataAdapter.write(jsonWriter, object.getBillData());
            }
            jsonWriter.name("payment_methods");
            if (object.getPaymentMethods() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PaymentMethod>> listPaymentMethodAdapter = this.listPaymentMethodAdapter;
                if (listPaymentMethodAdapter == null) {
                    // The unchecked cast is required because getAdapter on the TypeToken<?> that
                    // getParameterized returns yields a TypeAdapter<?>.
                    listPaymentMethodAdapter = (TypeAdapter<List<PaymentMethod>>)
                            this.gson.getAdapter(TypeToken.getParameterized(List.class, PaymentMethod.class));
                    this.listPaymentMethodAdapter = listPaymentMethodAdapter;
                }
                listPaymentMethodAdapter.write(jsonWriter, object.getPaymentMethods());
            }
            // Closes the object opened at the start; every path through the method reaches this
            // call, so the object is always closed.
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UnpaidBill" + ")";
        }

        @Override
        public UnpaidBill read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null bill, and the null token is consumed so the
            // reader stays positioned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults used when a key is absent: id 0, bankTransfer false, and null
            // for every object field.
            int id = 0;
            boolean bankTransfer = false;
            Times times = null;
            Address2 pickup = null;
            Address2 destination = null;
            Taxi taxi = null;
            Company company = null;
            BillData billData = null;
            List<PaymentMethod> paymentMethods = null;
            while (jsonReader.hasNext()) {
                final String jsonName = jsonReader.nextName();
                // An explicit null under any key, including id or bank_transfer, is consumed and
                // ignored, so the default stays. This also keeps a null from reaching the unboxing
                // assignments below, which would throw NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key simply overwrites the earlier value, so for a duplicate key the
                // last occurrence wins.
                switch (jsonName) {
                    case "id": {
                        TypeAdapter<Integer> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = this.gson.getAdapter(Integer.class);
                            this.idAdapter = idAdapter;
                        }
                        // The value is unboxed into the int. A non-numeric value, or a number
                        // outside int range, makes the Integer adapter throw.
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "bank_transfer": {
                        TypeAdapter<Boolean> bankTransferAdapter = this.bankTransferAdapter;
                        if (bankTransferAdapter == null) {
                            bankTransferAdapter = this.gson.getAdapter(Boolean.class);
                            this.bankTransferAdapter = bankTransferAdapter;
                        }
                        bankTransfer = bankTransferAdapter.read(jsonReader);
                        continue;
                    }
                    case "times": {
                        TypeAdapter<Times> timesAdapter = this.timesAdapter;
                        if (timesAdapter == null) {
                            timesAdapter = this.gson.getAdapter(Times.class);
                            this.timesAdapter = timesAdapter;
                        }
                        // times is delegated whole to the Times adapter, which consumes the entire
                        // nested value before the loop continues.
                        times = timesAdapter.read(jsonReader);
                        continue;
                    }
                    case "pickup": {
                        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
                        if (locationAdapter == null) {
                            locationAdapter = this.gson.getAdapter(Address2.class);
                            this.locationAdapter = locationAdapter;
                        }
                        // pickup and destination read through the same cached Address2 adapter, so
                        // they are parsed identically.
                        pickup = locationAdapter.read(jsonReader);
                        continue;
                    }
                    case "destination": {
                        TypeAdapter<Address2> locationAdapter = this.locationAdapter;
                        if (locationAdapter == null) {
                            locationAdapter = this.gson.getAdapter(Address2.class);
                            this.locationAdapter = locationAdapter;
                        }
                        destination = locationAdapter.read(jsonReader);
                        continue;
                    }
                    case "taxi": {
                        TypeAdapter<Taxi> taxiAdapter = this.taxiAdapter;
                        if (taxiAdapter == null) {
                            taxiAdapter = this.gson.getAdapter(Taxi.class);
                            this.taxiAdapter = taxiAdapter;
                        }
                        taxi = taxiAdapter.read(jsonReader);
                        continue;
                    }
                    case "company": {
                        TypeAdapter<Company> companyAdapter = this.companyAdapter;
                        if (companyAdapter == null) {
                            companyAdapter = this.gson.getAdapter(Company.class);
                            this.companyAdapter = companyAdapter;
                        }
                        company = companyAdapter.read(jsonReader);
                        continue;
                    }
                    case "bill_data": {
                        TypeAdapter<BillData> billDataAdapter = this.billDataAdapter;
                        if (billDataAdapter == null) {
                            billDataAdapter = this.gson.getAdapter(BillData.class);
                            this.billDataAdapter = billDataAdapter;
                        }
                        billData = billDataAdapter.read(jsonReader);
                        continue;
                    }
                    case "payment_methods": {
                        TypeAdapter<List<PaymentMethod>> listPaymentMethodAdapter = this.listPaymentMethodAdapter;
                        if (listPaymentMethodAdapter == null) {
                            listPaymentMethodAdapter = (TypeAdapter<List<PaymentMethod>>)
                                    this.gson.getAdapter(TypeToken.getParameterized(List.class, PaymentMethod.class));
                            this.listPaymentMethodAdapter = listPaymentMethodAdapter;
                        }
                        // The parameterized list adapter builds the list and parses each element
                        // as a PaymentMethod.
                        paymentMethods = listPaymentMethodAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key's value is skipped whole, including nested objects or arrays,
                    // so extra server fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; it throws if the reader is not at the end of the object.
            jsonReader.endObject();
            // Arguments must follow the constructor's parameter order. pickup and destination
            // share the type Address2, so swapping them would still compile without any error.
            return new UnpaidBillParcel(
                    id,
                    bankTransfer,
                    times,
                    pickup,
                    destination,
                    taxi,
                    company,
                    billData,
                    paymentMethods);
        }
    }
}
