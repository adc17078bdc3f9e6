/*
 * Converts profile responses between JSON and objects with Gson. The write side emits every field
 * under its JSON key and writes an explicit null for absent ones. read walks the object's keys in
 * any order, skips nulls and unknown keys, and builds a ParcelableResponseProfile from whatever it
 * found. Sub-adapters for Boolean, String, Username and ErrorCode are fetched from the supplied
 * Gson on first use and cached in volatile fields that both directions share. The nested username
 * and new_username objects go through whatever adapter Gson has for Username.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.aldelia.taxofon.data.model.http.ErrorCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResponseProfile extends AbstractResponseProfile {

  $AutoValue_ResponseProfile(
      boolean status,
      String firstName,
      String lastName,
      String countryCode,
      String phoneNumber,
      Username username,
      Username newUsername,
      ErrorCode errorCode,
      String errorMessage) {
    super(status, firstName, lastName, countryCode, phoneNumber, username, newUsername, errorCode, errorMessage);
  }

  /**
   * Gson adapter for ResponseProfile. It needs the Gson instance whose registered adapters it
   * should reuse for the nested field types.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ResponseProfile> {
    private final Gson gson;
    /**
     * Each cached adapter stays null until the first field of that type is written or read.
     * Volatile makes a stored adapter visible to other threads. If two threads race here, the only
     * cost is a repeated getAdapter call.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Username> usernameAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ResponseProfile object) throws IOException {
      // A null profile becomes the JSON literal null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      {
        // The field is copied into a local first, so the null check and the later use see the same
        // reference even if another thread sets the field in between.
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        // status is a primitive boolean, so it is always written as true or false and never as
        // null.
        booleanAdapter.write(jsonWriter, object.getStatus());
      }
      // Optional fields are written as explicit nulls, so the output always carries all nine keys.
      // For example, a profile with only status true gives "status":true followed by eight null
      // values.
      jsonWriter.name("first_name");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("last_name");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLastName());
      }
      jsonWriter.name("country_code");
      if (object.getCountryCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCountryCode());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("username");
      if (object.getUsername() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Username> usernameAdapter = this.usernameAdapter;
        if (usernameAdapter == null) {
          this.usernameAdapter = usernameAdapter = gson.getAdapter(Username.class);
        }
        usernameAdapter.write(jsonWriter, object.getUsername());
      }
      jsonWriter.name("new_username");
      if (object.getNewUsername() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Username> usernameAdapter = this.usernameAdapter;
        if (usernameAdapter == null) {
          this.usernameAdapter = usernameAdapter = gson.getAdapter(Username.class);
        }
        usernameAdapter.write(jsonWriter, object.getNewUsername());
      }
      // The error code goes under the key "code" and the error text under "message", not under the
      // field names.
      jsonWriter.name("code");
      if (object.getErrorCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
        if (errorCodeAdapter == null) {
          this.errorCodeAdapter = errorCodeAdapter = gson.getAdapter(ErrorCode.class);
        }
        errorCodeAdapter.write(jsonWriter, object.getErrorCode());
      }
      jsonWriter.name("message");
      if (object.getErrorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getErrorMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ResponseProfile" + ")";
    }

    @Override
    public ResponseProfile read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null profile instead of an error.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the results for keys that are missing or null: status false and every other
      // field null.
      boolean status = false;
      String firstName = null;
      String lastName = null;
      String countryCode = null;
      String phoneNumber = null;
      Username username = null;
      Username newUsername = null;
      ErrorCode errorCode = null;
      String errorMessage = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and ignored, leaving that field at its default. For
        // example, "status":null keeps status false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Null tokens were already skipped above, so the Boolean unboxed here always holds a
            // value.
            status = booleanAdapter.read(jsonReader);
            break;
          }
          case "first_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            firstName = stringAdapter.read(jsonReader);
            break;
          }
          case "last_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            lastName = stringAdapter.read(jsonReader);
            break;
          }
          case "country_code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryCode = stringAdapter.read(jsonReader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            phoneNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "username": {
            TypeAdapter<Username> usernameAdapter = this.usernameAdapter;
            if (usernameAdapter == null) {
              this.usernameAdapter = usernameAdapter = gson.getAdapter(Username.class);
            }
            username = usernameAdapter.read(jsonReader);
            break;
          }
          case "new_username": {
            TypeAdapter<Username> usernameAdapter = this.usernameAdapter;
            if (usernameAdapter == null) {
              this.usernameAdapter = usernameAdapter = gson.getAdapter(Username.class);
            }
            newUsername = usernameAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
            if (errorCodeAdapter == null) {
              this.errorCodeAdapter = errorCodeAdapter = gson.getAdapter(ErrorCode.class);
            }
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            errorMessage = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields in
          // the response do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is always a ParcelableResponseProfile, whatever concrete type was originally
      // written.
      return new ParcelableResponseProfile(status, firstName, lastName, countryCode, phoneNumber, username, newUsername, errorCode, errorMessage);
    }
  }
}
