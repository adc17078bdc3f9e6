/*
 * Converts ActionResponseRegister objects to and from a JSON object with the keys "status" and
 * "data". It also supplies a base class that passes both values on to BaseActionResponseRegister.
 * The nested adapter always writes status, and writes data as a nested object or null. On reading
 * it builds an ActionResponseRegisterParcelable from whatever keys are present. The two delegate
 * adapters are looked up from the Gson instance on first use and kept in fields that write and
 * read share.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ActionResponseRegister extends BaseActionResponseRegister {

  $AutoValue_ActionResponseRegister(
      boolean status,
      ResponseDataRegister data) {
    super(status, data);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ActionResponseRegister> {
    private final Gson gson;
    /**
     * Null until the first write or read needs it; volatile so a reference stored by one thread is
     * visible to others.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<ResponseDataRegister> responseDataAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, ActionResponseRegister object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("status");
      // Copied to a local so the null check and the call below use the same reference even if
      // another thread sets the field meanwhile.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // status is a primitive boolean, so unlike data it never needs a null branch and is always
      // written.
      booleanAdapter.write(writer, object.getStatus());
      writer.name("data");
      if (object.getData() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<ResponseDataRegister> responseDataAdapter = this.responseDataAdapter;
        if (responseDataAdapter == null) {
          responseDataAdapter = this.responseDataAdapter = gson.getAdapter(ResponseDataRegister.class);
        }
        responseDataAdapter.write(writer, object.getData());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("ActionResponseRegister")
          .append(")")
          .toString();
    }

    @Override
    public ActionResponseRegister read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      boolean status = false;
      ResponseDataRegister data = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        // A JSON null for any key is consumed and skipped, so status stays false and data stays
        // null, the same as when the key is missing; a later null also never overwrites an earlier
        // value.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (name) {
          case "status": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            status = booleanAdapter.read(reader);
            break;
          }
          case "data": {
            TypeAdapter<ResponseDataRegister> responseDataAdapter = this.responseDataAdapter;
            if (responseDataAdapter == null) {
              responseDataAdapter = this.responseDataAdapter = gson.getAdapter(ResponseDataRegister.class);
            }
            data = responseDataAdapter.read(reader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included; a repeated known
          // key overwrites the earlier value.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new ActionResponseRegisterParcelable(
          status,
          data);
    }
  }
}
