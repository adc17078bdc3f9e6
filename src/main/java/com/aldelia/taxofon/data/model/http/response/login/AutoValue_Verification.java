/*
 * Converts Verification objects to and from JSON with Gson's streaming API. Its five properties
 * are all strings, so a single cached String adapter handles every field. write emits each
 * property under a fixed key. read accepts the keys in any order, skips nulls and unknown keys,
 * and then calls the package-private constructor. That constructor stores the values through the
 * base class.
 */
package com.aldelia.taxofon.data.model.http.response.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state itself and only forwards its constructor arguments to the base class that stores
 * them.
 */
final class AutoValue_Verification extends VerificationBase {
  AutoValue_Verification(
      String codeLength,
      String phoneNumber,
      String countryCode,
      String securityToken,
      String username) {
    super(codeLength, phoneNumber, countryCode, securityToken, username);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Verification> {

    /**
     * Gson instance that supplies the String adapter on first use.
     */
    private final Gson gson;
    /**
     * Cached on first need; volatile publishes it to other threads, and a race only repeats the
     * getAdapter call.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Verification object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // code_length is handled as a string like the other fields, so a numeric value is kept as
      // text rather than converted.
      jsonWriter.name("code_length");
      if (object.getCodeLength() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCodeLength());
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
      jsonWriter.name("security_token");
      if (object.getSecurityToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getSecurityToken());
      }
      jsonWriter.name("username");
      if (object.getUsername() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUsername());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Verification" + ")";
    }

    @Override
    public Verification read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object returns null, which lets an absent verification block
      // inside a login response read as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent keys leave their field null, so {} produces a Verification with every property
      // null.
      String codeLength = null;
      String phoneNumber = null;
      String countryCode = null;
      String securityToken = null;
      String username = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped for every key, so an explicit null and a missing
        // key give the same result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key lets its last non-null value win, because each match simply reassigns the
        // local.
        switch (_name) {
          case "code_length":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              codeLength = stringAdapter.read(jsonReader);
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
          case "security_token":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              securityToken = stringAdapter.read(jsonReader);
              break;
            }
          case "username":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              username = stringAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // Unknown keys are skipped along with their full value so that extra fields are
              // tolerated.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // Any subset of the five keys is accepted, since read performs no check that a field was
      // present.
      return new AutoValue_Verification(codeLength, phoneNumber, countryCode, securityToken, username);
    }
  }

}
