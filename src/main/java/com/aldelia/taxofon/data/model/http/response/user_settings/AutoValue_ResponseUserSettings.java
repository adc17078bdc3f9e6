/*
 * Converts a user-settings response between JSON and ResponseUserSettings objects through Gson.
 * GsonTypeAdapter.write emits all seven keys in a fixed order, writing JSON null for absent object
 * fields. GsonTypeAdapter.read accepts the keys in any order, fills local defaults and builds an
 * AutoValue_ResponseUserSettings, whose constructor hands every value to ResponseUserSettingsBase
 * for storage. Delegate adapters for Boolean, ErrorCode and String are fetched from the shared
 * Gson on first use and cached in fields, so later calls reuse them.
 */
package com.aldelia.taxofon.data.model.http.response.user_settings;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that read instantiates; storage, accessors, equality and hashing all come from
 * ResponseUserSettingsBase, so this constructor only forwards its arguments in the same order.
 */
final class AutoValue_ResponseUserSettings extends ResponseUserSettingsBase {
  AutoValue_ResponseUserSettings(
      boolean status,
      ErrorCode errorCode,
      String errorMessage,
      String termsAcceptedDate,
      boolean acceptMarketing,
      boolean acceptTripEmail,
      boolean autoAddFavourite) {
    super(
        status,
        errorCode,
        errorMessage,
        termsAcceptedDate,
        acceptMarketing,
        acceptTripEmail,
        autoAddFavourite);
  }

  /**
   * Instances are created by ResponseUserSettings.typeAdapter, and each one keeps its own delegate
   * caches tied to the Gson it was given.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ResponseUserSettings> {

    private final Gson gson;
    /**
     * The caches are volatile so an adapter stored by one thread is visible to others; without
     * locking, two threads may both call getAdapter, and the later assignment simply replaces the
     * earlier one.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, ResponseUserSettings value) throws IOException {
      // A null settings object becomes a JSON null rather than an empty object.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("status");
      // Boolean fields are primitives boxed for the delegate, so unlike the object fields they
      // need no null check.
      TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
      if (booleanTypeAdapter == null) {
        booleanTypeAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanTypeAdapter;
      }
      booleanTypeAdapter.write(out, value.getStatus());
      out.name("code");
      // Null object fields are written as an explicit null, so the output always contains every
      // key, e.g. a missing message still produces "message":null.
      if (value.getErrorCode() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCodeTypeAdapter = this.errorCodeAdapter;
        if (errorCodeTypeAdapter == null) {
          errorCodeTypeAdapter = gson.getAdapter(ErrorCode.class);
          this.errorCodeAdapter = errorCodeTypeAdapter;
        }
        errorCodeTypeAdapter.write(out, value.getErrorCode());
      }
      out.name("message");
      if (value.getErrorMessage() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(out, value.getErrorMessage());
      }
      out.name("terms_accepted_date");
      if (value.getTermsAcceptedDate() == null) {
        out.nullValue();
      } else {
        // The message and terms_accepted_date keys share the same stringAdapter cache, so
        // whichever key is written first fills it.
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(out, value.getTermsAcceptedDate());
      }
      out.name("accept_marketing");
      TypeAdapter<Boolean> booleanTypeAdapter1 = this.booleanAdapter;
      if (booleanTypeAdapter1 == null) {
        booleanTypeAdapter1 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanTypeAdapter1;
      }
      booleanTypeAdapter1.write(out, value.getAcceptMarketing());
      out.name("accept_trip_email");
      TypeAdapter<Boolean> booleanTypeAdapter2 = this.booleanAdapter;
      if (booleanTypeAdapter2 == null) {
        booleanTypeAdapter2 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanTypeAdapter2;
      }
      booleanTypeAdapter2.write(out, value.getAcceptTripEmail());
      out.name("auto_add_favourite");
      TypeAdapter<Boolean> booleanTypeAdapter3 = this.booleanAdapter;
      if (booleanTypeAdapter3 == null) {
        booleanTypeAdapter3 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanTypeAdapter3;
      }
      booleanTypeAdapter3.write(out, value.getAutoAddFavourite());
      out.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseUserSettings" + ")";
    }

    @Override
    public ResponseUserSettings read(JsonReader in) throws IOException {
      // A top-level JSON null yields a null result instead of an object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // These defaults survive for any key that is absent or null, e.g. {"status":true} reads as
      // status true, the three object fields null and the other booleans false.
      boolean status = false;
      ErrorCode errorCode = null;
      String errorMessage = null;
      String termsAcceptedDate = null;
      boolean acceptMarketing = false;
      boolean acceptTripEmail = false;
      boolean autoAddFavourite = false;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Explicit nulls are consumed and skipped before dispatch, so a null boolean never reaches
        // the primitive assignment, where unboxing would throw a NullPointerException.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            status = booleanTypeAdapter.read(in);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> errorCodeTypeAdapter = this.errorCodeAdapter;
            if (errorCodeTypeAdapter == null) {
              errorCodeTypeAdapter = gson.getAdapter(ErrorCode.class);
              this.errorCodeAdapter = errorCodeTypeAdapter;
            }
            errorCode = errorCodeTypeAdapter.read(in);
            break;
          }
          case "message": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            errorMessage = stringTypeAdapter.read(in);
            break;
          }
          case "terms_accepted_date": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            termsAcceptedDate = stringTypeAdapter.read(in);
            break;
          }
          case "accept_marketing": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            acceptMarketing = booleanTypeAdapter.read(in);
            break;
          }
          case "accept_trip_email": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            acceptTripEmail = booleanTypeAdapter.read(in);
            break;
          }
          case "auto_add_favourite": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            autoAddFavourite = booleanTypeAdapter.read(in);
            break;
          }
          default: {
            // Unrecognised keys have their whole value skipped, nested objects included, so extra
            // fields in the response do not break parsing.
            in.skipValue();
          }
        }
      }
      // endObject must follow the loop to consume the closing brace; otherwise the reader would be
      // left inside the object for the caller.
      in.endObject();
      return new AutoValue_ResponseUserSettings(
          status,
          errorCode,
          errorMessage,
          termsAcceptedDate,
          acceptMarketing,
          acceptTripEmail,
          autoAddFavourite);
    }
  }
}
