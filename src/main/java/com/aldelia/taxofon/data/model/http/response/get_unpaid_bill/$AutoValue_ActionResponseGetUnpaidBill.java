/*
 * Converts GetUnpaidBillResponse values to and from a JSON object with the keys "status" and
 * "data". The nested GsonTypeAdapter holds the logic. write emits both keys in a fixed order. read
 * accepts the keys in any order, collects them into locals and ends by building a
 * GetUnpaidBillResponseParcel. The Boolean and UnpaidBillData adapters are taken from the supplied
 * Gson on first use and then cached in fields shared by both directions, so one adapter instance
 * serves many calls.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson serialization for GetUnpaidBillResponse; the constructor only forwards both values to
 * ActionResponseValue.
 */
abstract class $AutoValue_ActionResponseGetUnpaidBill extends ActionResponseValue {

  $AutoValue_ActionResponseGetUnpaidBill(
      boolean status,
      UnpaidBillData data) {
    super(status, data);
  }

  static final class GsonTypeAdapter extends TypeAdapter<GetUnpaidBillResponse> {
    private final Gson gson;
    /**
     * Null until a read or write first needs it, and volatile so a value stored by one thread is
     * visible to others. If two threads race on first use, each fetches an adapter from gson and
     * the later store wins.
     */
    private volatile TypeAdapter<Boolean> statusAdapter;
    private volatile TypeAdapter<UnpaidBillData> dataAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, GetUnpaidBillResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
      if (statusAdapter == null) {
        statusAdapter = this.statusAdapter = gson.getAdapter(Boolean.class);
      }
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("data");
      // A null data value becomes JSON null here and is never handed to the UnpaidBillData
      // adapter.
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UnpaidBillData> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          dataAdapter = this.dataAdapter = gson.getAdapter(UnpaidBillData.class);
        }
        dataAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ActionResponseGetUnpaidBill" + ")";
    }

    @Override
    public GetUnpaidBillResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults survive when a key is missing or null; for {"data": {}} alone, status stays
      // false.
      boolean status = false;
      UnpaidBillData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null and moving on keeps the default and stops a null Boolean from being
        // unboxed into status.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
              statusAdapter = this.statusAdapter = gson.getAdapter(Boolean.class);
            }
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "data": {
            TypeAdapter<UnpaidBillData> dataAdapter = this.dataAdapter;
            if (dataAdapter == null) {
              dataAdapter = this.dataAdapter = gson.getAdapter(UnpaidBillData.class);
            }
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new GetUnpaidBillResponseParcel(status, data);
    }
  }
}
