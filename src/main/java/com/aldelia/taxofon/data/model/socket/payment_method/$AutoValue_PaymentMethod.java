/*
 * Converts payment methods between JSON and objects with Gson's streaming API. write emits the
 * keys id, type, deletable, expired, title, logo and data in that order, taking them from the
 * PaymentMethod getters. read accepts those keys in any order, keeps defaults for absent or null
 * keys, skips unknown ones and returns a ParcelablePaymentMethod. The nested data object is not
 * handled here; it goes to whatever adapter the Gson instance resolves for PaymentData. Four
 * volatile caches, filled from Gson on first use, serve both directions.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state and only forwards the constructor arguments to PaymentMethodValue, which rejects a
 * null type.
 */
abstract class $AutoValue_PaymentMethod extends PaymentMethodValue {

  $AutoValue_PaymentMethod(
      int id,
      String type,
      boolean deletable,
      boolean expired,
      String title,
      String logo,
      PaymentData data) {
    super(id, type, deletable, expired, title, logo, data);
  }

  /**
   * Holds no state beyond the adapter caches, so one instance can read and write any number of
   * documents.
   */
  static final class GsonTypeAdapter extends TypeAdapter<PaymentMethod> {
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    /**
     * Cached adapter for the nested data object, looked up by the PaymentData type itself.
     * Whatever adapter Gson resolves for that type decides how card data is read and written.
     */
    private volatile TypeAdapter<PaymentData> data_adapter;

    private final Gson gson;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentMethod object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id, deletable and expired are primitives with no null branch, so they are always written,
      // boxed for their adapters.
      TypeAdapter<Integer> integer_adapter = this.integer_adapter;
      if (integer_adapter == null) {
        integer_adapter = gson.getAdapter(Integer.class);
        this.integer_adapter = integer_adapter;
      }
      integer_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      // type goes through the usual null branch for strings, even though a PaymentMethodValue
      // never holds a null type.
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
      jsonWriter.name("deletable");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        boolean__adapter = gson.getAdapter(Boolean.class);
        this.boolean__adapter = boolean__adapter;
      }
      boolean__adapter.write(jsonWriter, object.isDeletable());
      jsonWriter.name("expired");
      TypeAdapter<Boolean> boolean__adapter_ = this.boolean__adapter;
      if (boolean__adapter_ == null) {
        boolean__adapter_ = gson.getAdapter(Boolean.class);
        this.boolean__adapter = boolean__adapter_;
      }
      boolean__adapter_.write(jsonWriter, object.getExpired());
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getTitle());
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
      jsonWriter.name("data");
      // A null data is written as null under its key. Otherwise the PaymentData adapter produces
      // the whole nested object.
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PaymentData> data_adapter = this.data_adapter;
        if (data_adapter == null) {
          data_adapter = gson.getAdapter(PaymentData.class);
          this.data_adapter = data_adapter;
        }
        data_adapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @Override
    public PaymentMethod read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null PaymentMethod.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent or null keys leave these defaults: 0 for id, false for both flags and null for the
      // references. For example, {"id":7,"type":"card"} gives id 7, type card, both flags false
      // and no data.
      int id = 0;
      String type = null;
      boolean deletable = false;
      boolean expired = false;
      String title = null;
      String logo = null;
      PaymentData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored. This also keeps the Integer and Boolean unboxing
        // below from meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each known key ends in continue, so default handles only unknown keys.
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = gson.getAdapter(Integer.class);
              this.integer_adapter = integer_adapter;
            }
            id = integer_adapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            // If the key is missing or null, type stays null and is passed on that way. The
            // PaymentMethodValue constructor throws NullPointerException for a null type.
            type = string_adapter.read(jsonReader);
            continue;
          }
          case "deletable": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = gson.getAdapter(Boolean.class);
              this.boolean__adapter = boolean__adapter;
            }
            // The Boolean read from the JSON is unboxed into the primitive flag.
            deletable = boolean__adapter.read(jsonReader);
            continue;
          }
          case "expired": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = gson.getAdapter(Boolean.class);
              this.boolean__adapter = boolean__adapter;
            }
            expired = boolean__adapter.read(jsonReader);
            continue;
          }
          case "title": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            title = string_adapter.read(jsonReader);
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
          case "data": {
            TypeAdapter<PaymentData> data_adapter = this.data_adapter;
            if (data_adapter == null) {
              data_adapter = gson.getAdapter(PaymentData.class);
              this.data_adapter = data_adapter;
            }
            // The whole nested object is handed to the PaymentData adapter, which consumes all of
            // it before the loop moves on to the next key.
            data = data_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Skips the value of any unrecognised key, however deeply it is nested.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Duplicate keys have already resolved to their last value by the time the
      // ParcelablePaymentMethod is built.
      return new ParcelablePaymentMethod(
          id,
          type,
          deletable,
          expired,
          title,
          logo,
          data);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "PaymentMethod" + ")";
    }
  }
}
