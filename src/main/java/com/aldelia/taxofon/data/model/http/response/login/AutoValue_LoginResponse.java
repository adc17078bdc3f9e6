/*
 * Converts login responses to and from JSON with Gson's streaming API. The nested adapter writes
 * all seven properties under fixed keys. It reads them back by matching keys in any order and then
 * builds an immutable instance. The constructor only passes the values up to the base class that
 * stores them. Sub-adapters for Boolean, String, Verification and ErrorCode are fetched from the
 * shared Gson instance on first use and cached, so later calls on the same adapter reuse them.
 */
package com.aldelia.taxofon.data.model.http.response.login;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own, and its package-private constructor limits creation to this package,
 * such as the adapter's read below.
 */
final class AutoValue_LoginResponse extends LoginResponseBase {
  AutoValue_LoginResponse(
      boolean status,
      String userToken,
      String countryCode,
      String phoneNumber,
      Verification verificationRequired,
      ErrorCode errorCode,
      String errorMessage) {
    super(status, userToken, countryCode, phoneNumber, verificationRequired, errorCode, errorMessage);
  }

  /**
   * Handles a LoginResponse in both directions, and the keys it hard-codes must match the ones
   * named in the annotations on LoginResponse.
   */
  static final class GsonTypeAdapter extends TypeAdapter<LoginResponse> {

    /**
     * Source of every sub-adapter, so its configuration decides how the nested Verification and
     * ErrorCode values are encoded.
     */
    private final Gson gson;
    /**
     * Filled lazily; volatile makes a filled reference visible to other threads, and a race only
     * means getAdapter is called more than once.
     */
    private volatile TypeAdapter<Boolean> statusAdapter;
    /**
     * One cache serves all four String properties, so whichever is written or read first fills it
     * for the rest.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Verification> verificationAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LoginResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // Reading the volatile field once into a local avoids a second volatile read when the
      // adapter is already cached.
      TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
      if (statusAdapter == null) {
        statusAdapter = this.gson.getAdapter(Boolean.class);
        this.statusAdapter = statusAdapter;
      }
      // getStatus returns a primitive, so status is boxed and always written as true or false,
      // never as null.
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("user_token");
      // A null property still writes its key with an explicit null, though JsonWriter drops such
      // name and null pairs when its serializeNulls setting is off.
      if (object.getUserToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUserToken());
      }
      jsonWriter.name("country_code");
      if (object.getCountryCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCountryCode());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("verification_required");
      if (object.getVerificationRequired() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Verification> verificationAdapter = this.verificationAdapter;
        if (verificationAdapter == null) {
          verificationAdapter = this.gson.getAdapter(Verification.class);
          this.verificationAdapter = verificationAdapter;
        }
        verificationAdapter.write(jsonWriter, object.getVerificationRequired());
      }
      // The error fields use the short keys "code" and "message" rather than their property names,
      // and read must use the same ones.
      jsonWriter.name("code");
      if (object.getErrorCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
        if (errorCodeAdapter == null) {
          errorCodeAdapter = this.gson.getAdapter(ErrorCode.class);
          this.errorCodeAdapter = errorCodeAdapter;
        }
        errorCodeAdapter.write(jsonWriter, object.getErrorCode());
      }
      jsonWriter.name("message");
      if (object.getErrorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getErrorMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "LoginResponse" + ")";
    }

    @Override
    public LoginResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null where an object is expected yields a null LoginResponse instead of an
      // instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the values a key gets when it is absent: status becomes false and every other
      // field becomes null, so {} reads as a failed, empty response.
      boolean status = false;
      String userToken = null;
      String countryCode = null;
      String phoneNumber = null;
      Verification verificationRequired = null;
      ErrorCode errorCode = null;
      String errorMessage = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and skipped, which leaves the field at its default
        // and keeps the unboxing of status from ever seeing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so {"message":"a","message":"b"} gives "b",
        // but {"message":"a","message":null} keeps "a" because the null is skipped above.
        switch (_name) {
          case "status":
            {
              TypeAdapter<Boolean> statusAdapter = this.statusAdapter;
              if (statusAdapter == null) {
                statusAdapter = this.gson.getAdapter(Boolean.class);
                this.statusAdapter = statusAdapter;
              }
              status = statusAdapter.read(jsonReader);
              break;
            }
          case "user_token":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              userToken = stringAdapter.read(jsonReader);
              break;
            }
          case "country_code":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              countryCode = stringAdapter.read(jsonReader);
              break;
            }
          case "phone_number":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              phoneNumber = stringAdapter.read(jsonReader);
              break;
            }
          case "verification_required":
            {
              TypeAdapter<Verification> verificationAdapter = this.verificationAdapter;
              if (verificationAdapter == null) {
                verificationAdapter = this.gson.getAdapter(Verification.class);
                this.verificationAdapter = verificationAdapter;
              }
              verificationRequired = verificationAdapter.read(jsonReader);
              break;
            }
          case "code":
            {
              TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
              if (errorCodeAdapter == null) {
                errorCodeAdapter = this.gson.getAdapter(ErrorCode.class);
                this.errorCodeAdapter = errorCodeAdapter;
              }
              errorCode = errorCodeAdapter.read(jsonReader);
              break;
            }
          case "message":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              errorMessage = stringAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // Unknown keys are ignored together with their whole value, nested objects included,
              // so extra server fields do not break parsing.
              jsonReader.skipValue();
            }
        }
      }
      // Requires the closing brace of the object, so truncated input fails here with an exception
      // from the reader instead of returning a partial result.
      jsonReader.endObject();
      return new AutoValue_LoginResponse(status, userToken, countryCode, phoneNumber, verificationRequired, errorCode, errorMessage);
    }
  }

}
