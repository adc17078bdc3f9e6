/*
 * Maps a username record, an email string plus an email-verification flag, to and from a JSON
 * object with keys email and email_verification_needed. write always emits both keys, with email
 * possibly null and the flag always true or false. read accepts keys in any order, ignores nulls
 * and unknown keys, and returns a ParcelableUsername. String and Boolean adapters come lazily from
 * the supplied Gson and are cached in volatile fields.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Username extends AbstractUsername {

  $AutoValue_Username(
      String email,
      boolean emailVerificationNeeded) {
    super(email, emailVerificationNeeded);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Username> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by both directions, this stays null until the flag is first written or read.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Username object) throws IOException {
      // A null Username is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("email");
      if (object.getEmail() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEmail());
      }
      jsonWriter.name("email_verification_needed");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        // The flag is primitive, so it is never written as null.
        booleanAdapter.write(jsonWriter, object.isEmailVerificationNeeded());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Username" + ")";
    }

    @Override
    public Username read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String email = null;
      // A missing or null flag reads as false and a missing email reads as null. For example,
      // {"email_verification_needed":true} gives a null email with the flag true.
      boolean emailVerificationNeeded = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here keeps a null flag from reaching the unboxing below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            email = stringAdapter.read(jsonReader);
            break;
          }
          case "email_verification_needed": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            emailVerificationNeeded = booleanAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped along with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ParcelableUsername(email, emailVerificationNeeded);
    }
  }
}
