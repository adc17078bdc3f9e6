/*
 * Maps user settings to and from a JSON object with three Boolean flags (accept_marketing,
 * accept_trip_email, auto_add_favourite) and a String locale. The nested adapter writes the keys
 * in that fixed order and reads them in any order into locals that start as null, then builds the
 * result with one constructor call. It keeps two lazily fetched Gson adapters: one for Boolean,
 * shared by the three flags, and one for String, used only by locale.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Subtype of $AutoValue_UserSettings that adds only the Gson adapter. All four fields are passed up
 * unchanged.
 */
final class AutoValue_UserSettings extends $AutoValue_UserSettings {

  AutoValue_UserSettings(
      Boolean acceptMarketing,
      Boolean acceptTripEmail,
      Boolean autoAddFavourite,
      String locale) {
    super(acceptMarketing, acceptTripEmail, autoAddFavourite, locale);
  }

  /**
   * The two cached adapters are filled independently on first need, so reading an object holding
   * only locale never fetches the Boolean adapter.
   */
  static final class GsonTypeAdapter extends TypeAdapter<UserSettings> {
    private final Gson gson;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
      @Override
    public void write(JsonWriter writer, UserSettings value) throws IOException {
      // A null settings object is written as a bare JSON null.
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("accept_marketing");
      // The flags are boxed Boolean, so null is a third state distinct from false and is written
      // as JSON null, not as false.
      if (value.getAcceptMarketing() == null) {
        writer.nullValue();
      }
      else {
        // Copying the volatile field into a local keeps the check and the write on one adapter.
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(writer, value.getAcceptMarketing());
      }
      writer.name("accept_trip_email");
      if (value.getAcceptTripEmail() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(writer, value.getAcceptTripEmail());
      }
      writer.name("auto_add_favourite");
      if (value.getAutoAddFavourite() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(writer, value.getAutoAddFavourite());
      }
      writer.name("locale");
      if (value.getLocale() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getLocale());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "UserSettings" + ")");
    }

    @SuppressWarnings("unchecked")
      @Override
    public UserSettings read(JsonReader reader) throws IOException {
      // A top-level JSON null returns null instead of an instance.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      Boolean acceptMarketing = null;
      Boolean acceptTripEmail = null;
      Boolean autoAddFavourite = null;
      String locale = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null value is consumed and the field left null, so {"accept_marketing":null} and
        // {} give the same result.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Example: {"locale":"fr","accept_marketing":true,"x":[1]} gives locale "fr" and
        // acceptMarketing true, skips the array under x and leaves the other two flags null. A
        // later duplicate key replaces the earlier value.
        switch (_name) {
          case "accept_marketing": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            acceptMarketing = booleanAdapter.read(reader);
            break;
          }
          case "accept_trip_email": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            acceptTripEmail = booleanAdapter.read(reader);
            break;
          }
          case "auto_add_favourite": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            autoAddFavourite = booleanAdapter.read(reader);
            break;
          }
          case "locale": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            locale = stringAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Absent flags stay null here, not false.
      return new AutoValue_UserSettings(
          acceptMarketing,
          acceptTripEmail,
          autoAddFavourite,
          locale);
    }
  }

}
