/*
 * Reads and writes PaymentFailed as a JSON object whose only key is code, holding a nullable
 * String. The nested adapter fetches the String adapter from Gson on first use, writes either the
 * code or JSON null, and on read ignores every other key before building a PaymentFailedParcel.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PaymentFailed extends PaymentFailedValue {

  $AutoValue_PaymentFailed(
      String code) {
    super(code);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PaymentFailed> {
    private final Gson gson;
    /**
     * Cached after the first fetch, and volatile so other threads see the stored adapter.
     */
    private volatile TypeAdapter<String> codeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentFailed object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> codeAdapter = this.codeAdapter;
        if (codeAdapter == null) {
          codeAdapter = this.codeAdapter = gson.getAdapter(String.class);
        }
        codeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "PaymentFailed" + ")";
    }

    @Override
    public PaymentFailed read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // {} and {"code": null} both produce a PaymentFailedParcel whose code is null; only a
      // top-level JSON null makes read return null.
      String code = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "code": {
            TypeAdapter<String> codeAdapter = this.codeAdapter;
            if (codeAdapter == null) {
              codeAdapter = this.codeAdapter = gson.getAdapter(String.class);
            }
            code = codeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are skipped with their whole value, so extra fields sent alongside code
            // do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new PaymentFailedParcel(code);
    }
  }
}
