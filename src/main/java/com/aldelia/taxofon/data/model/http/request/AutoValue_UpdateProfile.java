/*
 * Serializes a profile update as a JSON object with the keys username, first_name, last_name,
 * country_code and phone_number, and reads such objects back into the same five String fields. The
 * nested adapter writes the keys in that fixed order but accepts them in any order when reading.
 * While reading, it collects each value into a local that starts as null, then builds the result
 * with one constructor call. A single String adapter from the supplied Gson is fetched on first
 * use and cached for all five fields and both directions.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Subtype of $AutoValue_UpdateProfile that adds only the Gson adapter. The constructor passes all five
 * fields up unchanged and adds no checks of its own.
 */
final class AutoValue_UpdateProfile extends $AutoValue_UpdateProfile {

  AutoValue_UpdateProfile(
      String username,
      String firstName,
      String lastName,
      String countryCode,
      String phoneNumber) {
    super(username, firstName, lastName, countryCode, phoneNumber);
  }

  /**
   * Keeps the Gson instance only to look up the String adapter. The volatile cache lets an adapter
   * stored by one thread be seen by others, and concurrent first calls may each fetch one before
   * either is stored.
   */
  static final class GsonTypeAdapter extends TypeAdapter<UpdateProfile> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
      @Override
    public void write(JsonWriter writer, UpdateProfile value) throws IOException {
      // A null profile becomes a bare JSON null rather than an empty object.
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("username");
      // Each key is named before its value; a null field is written as JSON null, and whether the
      // key then appears depends on the writer's serializeNulls setting.
      if (value.getUsername() == null) {
        writer.nullValue();
      }
      else {
        // Reads the volatile field once into a local, so the null check and the write use the same
        // adapter even if another thread stores one in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getUsername());
      }
      writer.name("first_name");
      if (value.getFirstName() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getFirstName());
      }
      writer.name("last_name");
      if (value.getLastName() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getLastName());
      }
      writer.name("country_code");
      if (value.getCountryCode() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getCountryCode());
      }
      writer.name("phone_number");
      if (value.getPhoneNumber() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getPhoneNumber());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "UpdateProfile" + ")");
    }

    @SuppressWarnings("unchecked")
      @Override
    public UpdateProfile read(JsonReader reader) throws IOException {
      // Mirrors write: a top-level JSON null yields a null profile, not an instance with every
      // field null.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String username = null;
      String firstName = null;
      String lastName = null;
      String countryCode = null;
      String phoneNumber = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null value is consumed and skipped, so the field keeps null; for a known key this
        // is the same as the key being absent.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Example: {"username":"a","age":3,"first_name":null} gives username "a", skips age
        // through the default branch and leaves the other four fields null. A repeated key
        // overwrites the earlier value.
        switch (_name) {
          case "username": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            username = stringAdapter.read(reader);
            break;
          }
          case "first_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            firstName = stringAdapter.read(reader);
            break;
          }
          case "last_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            lastName = stringAdapter.read(reader);
            break;
          }
          case "country_code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryCode = stringAdapter.read(reader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            phoneNumber = stringAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Fields never seen in the input reach the constructor as null.
      return new AutoValue_UpdateProfile(
          username,
          firstName,
          lastName,
          countryCode,
          phoneNumber);
    }
  }

}
