/*
 * Converts card payment data between JSON and objects with Gson's streaming API.
 * GsonTypeAdapter.write emits one JSON object with ten keys in a fixed order, taking each value
 * from the PaymentData getters. Its read walks an object's keys in whatever order they arrive,
 * gathers them in locals and builds a CardDataImpl from them. Both directions share three adapter
 * caches that are filled from the Gson instance on first use, so the adapter needs no setup beyond
 * its constructor. The abstract class around it only forwards its constructor arguments to
 * CardDataValue, which holds the values.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Data extends CardDataValue {

  /**
   * No argument is checked before it reaches CardDataValue, so any reference may be null and the
   * ints may hold any value.
   */
  $AutoValue_Data(
      String contractor,
      String taxiCompany,
      String type,
      String logo,
      String last4Digits,
      String holderName,
      int year,
      int month,
      String displayTitle,
      List<Trademark> trademarks) {
    super(contractor, taxiCompany, type, logo, last4Digits, holderName, year, month, displayTitle, trademarks);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PaymentData> {
    /**
     * Cached per-type adapters stay null until first used. volatile makes a stored adapter visible
     * to other threads. If two threads race on an empty cache, each fetches its own adapter for
     * the same type and the last store wins.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    /**
     * Adapter for the whole List<Trademark>. Gson builds it around whatever adapter it resolves
     * for Trademark, and that element adapter writes and reads each entry.
     */
    private volatile TypeAdapter<List<Trademark>> list__trademark_adapter;

    /**
     * Source of every delegate adapter this class uses; it is set once and never replaced.
     */
    private final Gson gson;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PaymentData object) throws IOException {
      // A null PaymentData is written as a bare JSON null rather than an empty object, and read
      // turns that token back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("contractor");
      // A null string field is written as nullValue() under its key. With a JsonWriter whose
      // serializeNulls is off, both the key and the null are dropped, so a reader must cope with
      // missing keys.
      if (object.getContractor() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null test and the write use the same
        // reference. The same cache pattern repeats for every field below.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getContractor());
      }
      jsonWriter.name("taxi_company");
      if (object.getTaxiCompany() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getTaxiCompany());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("logo");
      if (object.getLogo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getLogo());
      }
      jsonWriter.name("last_4_digits");
      if (object.getLast4Digits() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getLast4Digits());
      }
      jsonWriter.name("holder_name");
      if (object.getHolderName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getHolderName());
      }
      jsonWriter.name("year");
      // year and month are primitives, so they have no null branch and are always written, boxed
      // to Integer for the adapter. A value that was missing when read comes back out here as 0.
      TypeAdapter<Integer> integer_adapter = this.integer_adapter;
      if (integer_adapter == null) {
        integer_adapter = gson.getAdapter(Integer.class);
        this.integer_adapter = integer_adapter;
      }
      integer_adapter.write(jsonWriter, object.getYear());
      jsonWriter.name("month");
      // This is the same Integer cache used for year, so after that step it is normally already
      // filled and no fetch happens.
      TypeAdapter<Integer> integer_adapter_ = this.integer_adapter;
      if (integer_adapter_ == null) {
        integer_adapter_ = gson.getAdapter(Integer.class);
        this.integer_adapter = integer_adapter_;
      }
      integer_adapter_.write(jsonWriter, object.getMonth());
      jsonWriter.name("display_title");
      if (object.getDisplayTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getDisplayTitle());
      }
      jsonWriter.name("trademarks");
      if (object.getTrademarks() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Trademark>> list__trademark_adapter = this.list__trademark_adapter;
        if (list__trademark_adapter == null) {
          // TypeToken.getParameterized returns a TypeToken<?>, so Gson hands back a
          // TypeAdapter<?>. The unchecked cast, covered by the method's @SuppressWarnings,
          // restores the List<Trademark> type.
          list__trademark_adapter = (TypeAdapter<List<Trademark>>) gson.getAdapter(TypeToken.getParameterized(List.class, Trademark.class));
          this.list__trademark_adapter = list__trademark_adapter;
        }
        list__trademark_adapter.write(jsonWriter, object.getTrademarks());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PaymentData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null. nextNull consumes the token, which leaves
      // the reader positioned for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at the value a missing key leaves behind: null for references and 0 for
      // year and month. For example, {"last_4_digits":"1234"} yields a card with that one string
      // set, every other reference null, and year and month both 0.
      String contractor = null;
      String taxiCompany = null;
      String type = null;
      String logo = null;
      String last4Digits = null;
      String holderName = null;
      int year = 0;
      int month = 0;
      String displayTitle = null;
      List<Trademark> trademarks = null;
      // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
      // occurrence wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and treated like an absent key, so the field keeps
        // its default. This also keeps the int unboxing for year and month from meeting a null
        // Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Every known case ends with continue, which returns to the while loop, so only
        // unrecognised keys fall through to default.
        switch (_name) {
          case "contractor": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            contractor = string_adapter.read(jsonReader);
            continue;
          }
          case "taxi_company": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            taxiCompany = string_adapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            type = string_adapter.read(jsonReader);
            continue;
          }
          case "logo": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            logo = string_adapter.read(jsonReader);
            continue;
          }
          case "last_4_digits": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            last4Digits = string_adapter.read(jsonReader);
            continue;
          }
          case "holder_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            holderName = string_adapter.read(jsonReader);
            continue;
          }
          case "year": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = gson.getAdapter(Integer.class);
              this.integer_adapter = integer_adapter;
            }
            // The Integer result is unboxed into the int. A value that Gson's Integer adapter
            // cannot read as an int makes the read fail with an exception instead.
            year = integer_adapter.read(jsonReader);
            continue;
          }
          case "month": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = gson.getAdapter(Integer.class);
              this.integer_adapter = integer_adapter;
            }
            month = integer_adapter.read(jsonReader);
            continue;
          }
          case "display_title": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            displayTitle = string_adapter.read(jsonReader);
            continue;
          }
          case "trademarks": {
            TypeAdapter<List<Trademark>> list__trademark_adapter = this.list__trademark_adapter;
            if (list__trademark_adapter == null) {
              list__trademark_adapter = (TypeAdapter<List<Trademark>>) gson.getAdapter(TypeToken.getParameterized(List.class, Trademark.class));
              this.list__trademark_adapter = list__trademark_adapter;
            }
            // An empty JSON array gives an empty list. That is distinct from the null left behind
            // when the key is absent or null.
            trademarks = list__trademark_adapter.read(jsonReader);
            continue;
          }
          default: {
            // The whole value of an unknown key is skipped, nested objects and arrays included, so
            // extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Once hasNext has returned false, the reader sits at the closing brace, which endObject
      // consumes.
      jsonReader.endObject();
      // The result is a CardDataImpl. Because read never checks that any field was present, an
      // empty object {} still produces an instance holding all the defaults.
      return new CardDataImpl(
          contractor,
          taxiCompany,
          type,
          logo,
          last4Digits,
          holderName,
          year,
          month,
          displayTitle,
          trademarks);
    }

    @Override
    public String toString() {
      // Labels the adapter when it is printed; note that the label says Data, not PaymentData.
      return "TypeAdapter(" + "Data" + ")";
    }
  }
}
