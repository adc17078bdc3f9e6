/*
 * Converts RegisterComplete values to and from a flat JSON object of five strings: phone_number,
 * first_name, last_name, password and repeat_password. The nested GsonTypeAdapter writes these
 * keys in that order and accepts them in any order on input. On input it collects the values into
 * locals and then constructs AutoValue_RegisterComplete. All five fields share one String adapter,
 * which is fetched from the supplied Gson the first time it is needed.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor forwards the five strings to RegisterCompleteBase in parameter order. Because
 * read returns this type as a RegisterComplete, RegisterCompleteBase must be a RegisterComplete.
 */
final class AutoValue_RegisterComplete extends RegisterCompleteBase {
  AutoValue_RegisterComplete(
      String phoneNumber,
      String firstName,
      String lastName,
      String password,
      String repeatPassword) {
    super(phoneNumber, firstName, lastName, password, repeatPassword);
  }

  static final class GsonTypeAdapter extends TypeAdapter<RegisterComplete> {
    private final Gson gson;
    /**
     * This one cached adapter serves every field. It is null until first use and volatile so other
     * threads see it once it is stored.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterComplete object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field once into a local keeps the null test and the write call on
        // the same adapter.
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("first_name");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("last_name");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getLastName());
      }
      jsonWriter.name("password");
      if (object.getPassword() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getPassword());
      }
      jsonWriter.name("repeat_password");
      if (object.getRepeatPassword() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getRepeatPassword());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "RegisterComplete" + ")";
    }

    @Override
    public RegisterComplete read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String phoneNumber = null;
      String firstName = null;
      String lastName = null;
      String password = null;
      String repeatPassword = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here keeps the field at its default and ensures the String adapter is
        // only called on real values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value. Keys must match exactly, including case.
        switch (_name) {
          case "phone_number": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            phoneNumber = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "first_name": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            firstName = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "last_name": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            lastName = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "password": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            password = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "repeat_password": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            repeatPassword = stringTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping the unrecognised value, with any nested content, keeps the stream aligned
            // for the next nextName or for endObject.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Construction happens only after endObject succeeds, so a truncated object throws instead
      // of producing a partly read value.
      return new AutoValue_RegisterComplete(
          phoneNumber,
          firstName,
          lastName,
          password,
          repeatPassword);
    }
  }
}
