/*
 * Converts a user-info JSON object to and from UserInfoResponse values through Gson's streaming
 * API. The nested GsonTypeAdapter writes every property under a fixed snake_case key. On reading,
 * it gathers recognised keys into locals and then builds one AutoValue_UserInfoResponse, whose
 * constructor hands all fourteen values to UserInfoResponseBase for storage. Delegate adapters are
 * fetched from the shared Gson on first use and cached in volatile fields, so later reads and
 * writes reuse them. The keys "code" and "message" carry the error code and the error message.
 */
package com.aldelia.taxofon.data.model.http.response.user_info;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_UserInfoResponse extends UserInfoResponseBase {

  /**
   * Values pass purely by position, both from GsonTypeAdapter.read and on to UserInfoResponseBase,
   * so swapping two same-typed arguments such as firstName and lastName would compile and mix up
   * the fields.
   */
  AutoValue_UserInfoResponse(
      boolean status,
      boolean validationRequired,
      List<ServerFavourite> favourites,
      boolean activeRide,
      String firstName,
      String lastName,
      String username,
      String phoneNumber,
      String countryCode,
      BanInfo banInfo,
      boolean hasUnpaidBill,
      String locale,
      ErrorCode errorCode,
      String errorMessage) {
    super(
        status,
        validationRequired,
        favourites,
        activeRide,
        firstName,
        lastName,
        username,
        phoneNumber,
        countryCode,
        banInfo,
        hasUnpaidBill,
        locale,
        errorCode,
        errorMessage);
  }

  /**
   * Serialises and parses UserInfoResponse, keeping the given Gson to resolve adapters for
   * Boolean, String, the favourites list, BanInfo and ErrorCode.
   */
  static final class GsonTypeAdapter extends TypeAdapter<UserInfoResponse> {

    private final Gson gson;
    /**
     * Each adapter field starts null, is filled the first time its type is needed and is never
     * reset; volatile makes a stored adapter visible to other threads, and if two threads fill a
     * field at once, each uses the adapter it fetched and the later write remains.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<ServerFavourite>> favouritesAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<BanInfo> banInfoAdapter;
    private volatile TypeAdapter<ErrorCode> errorCodeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, UserInfoResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // The field is copied into a local so that a single volatile read decides both the null test
      // and the use; later boolean keys repeat the check but find the field already set within
      // this call.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // The four boolean properties are primitives, so they are boxed here and always written as
      // true or false, never as null.
      booleanAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("validation_required");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.getValidationRequired());
      jsonWriter.name("favourites");
      // Reference properties are null-checked first, so an absent value is written as JSON null
      // without touching a delegate adapter; whether that name and null appear in the output
      // depends on the writer's serializeNulls setting.
      if (object.getFavourites() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ServerFavourite>> favouritesAdapter = this.favouritesAdapter;
        if (favouritesAdapter == null) {
          // A parameterized TypeToken keeps the ServerFavourite element type, which List.class
          // alone would lose; the unchecked cast is the one the SuppressWarnings covers.
          favouritesAdapter = (TypeAdapter<List<ServerFavourite>>) gson.getAdapter(TypeToken.getParameterized(List.class, ServerFavourite.class));
          this.favouritesAdapter = favouritesAdapter;
        }
        favouritesAdapter.write(jsonWriter, object.getFavourites());
      }
      jsonWriter.name("active_ride");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.getActiveRide());
      jsonWriter.name("first_name");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        // One cached String adapter serves first_name, last_name, username, phone_number,
        // country_code, locale and message.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("last_name");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getLastName());
      }
      jsonWriter.name("username");
      if (object.getUsername() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUsername());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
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
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCountryCode());
      }
      jsonWriter.name("ban_info");
      if (object.getBanInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BanInfo> banInfoAdapter = this.banInfoAdapter;
        if (banInfoAdapter == null) {
          // The ban details go to whatever adapter gson resolves for BanInfo; with
          // BanInfo_GsonTypeAdapter this produces a nested object such as {"message": ...}.
          banInfoAdapter = gson.getAdapter(BanInfo.class);
          this.banInfoAdapter = banInfoAdapter;
        }
        banInfoAdapter.write(jsonWriter, object.getBanInfo());
      }
      jsonWriter.name("has_unpaid_bill");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.getHasUnpaidBill());
      jsonWriter.name("locale");
      if (object.getLocale() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getLocale());
      }
      // The error code goes out under the short key "code", and the error message, written next,
      // goes under "message"; read maps the same keys back.
      jsonWriter.name("code");
      if (object.getErrorCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
        if (errorCodeAdapter == null) {
          errorCodeAdapter = gson.getAdapter(ErrorCode.class);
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
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getErrorMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Names only the handled type and prints no field values.
      return "TypeAdapter(" + "UserInfoResponse" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public UserInfoResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to a null result instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults stand for absent keys, so a response lacking "active_ride" reads as false
      // and one lacking "favourites" reads as null.
      boolean status = false;
      boolean validationRequired = false;
      List<ServerFavourite> favourites = null;
      boolean activeRide = false;
      String firstName = null;
      String lastName = null;
      String username = null;
      String phoneNumber = null;
      String countryCode = null;
      BanInfo banInfo = null;
      boolean hasUnpaidBill = false;
      String locale = null;
      ErrorCode errorCode = null;
      String errorMessage = null;
      // If a key repeats, each occurrence is read in turn and the last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Members whose value is JSON null are consumed before the switch, so no delegate is asked
        // to read a null, and a boolean sent as null keeps its false default instead of failing to
        // unbox.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // The delegate's Boolean is unboxed into the primitive local.
            status = booleanAdapter.read(jsonReader);
            break;
          }
          case "validation_required": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            validationRequired = booleanAdapter.read(jsonReader);
            break;
          }
          case "favourites": {
            TypeAdapter<List<ServerFavourite>> favouritesAdapter = this.favouritesAdapter;
            if (favouritesAdapter == null) {
              favouritesAdapter = (TypeAdapter<List<ServerFavourite>>) gson.getAdapter(TypeToken.getParameterized(List.class, ServerFavourite.class));
              this.favouritesAdapter = favouritesAdapter;
            }
            // The list is kept as the delegate returns it, so an empty JSON array gives an empty
            // list, while an absent or null key gives null.
            favourites = favouritesAdapter.read(jsonReader);
            break;
          }
          case "active_ride": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            activeRide = booleanAdapter.read(jsonReader);
            break;
          }
          case "first_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            firstName = stringAdapter.read(jsonReader);
            break;
          }
          case "last_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            lastName = stringAdapter.read(jsonReader);
            break;
          }
          case "username": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            username = stringAdapter.read(jsonReader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            phoneNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "country_code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            countryCode = stringAdapter.read(jsonReader);
            break;
          }
          case "ban_info": {
            TypeAdapter<BanInfo> banInfoAdapter = this.banInfoAdapter;
            if (banInfoAdapter == null) {
              banInfoAdapter = gson.getAdapter(BanInfo.class);
              this.banInfoAdapter = banInfoAdapter;
            }
            // A "ban_info" sent as null never reaches this case, so banInfo stays null rather than
            // becoming a BanInfo with a null message.
            banInfo = banInfoAdapter.read(jsonReader);
            break;
          }
          case "has_unpaid_bill": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            hasUnpaidBill = booleanAdapter.read(jsonReader);
            break;
          }
          case "locale": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            locale = stringAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<ErrorCode> errorCodeAdapter = this.errorCodeAdapter;
            if (errorCodeAdapter == null) {
              errorCodeAdapter = gson.getAdapter(ErrorCode.class);
              this.errorCodeAdapter = errorCodeAdapter;
            }
            // The value under "code" fills errorCode through whatever adapter gson resolves for
            // ErrorCode.
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            errorMessage = stringAdapter.read(jsonReader);
            break;
          }
          // Values of unrecognised keys, including whole nested objects or arrays, are consumed
          // here, so the reader stays positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs every member to have been consumed, which the switch ensures by reading or
      // skipping each value.
      jsonReader.endObject();
      // The object is built only after the whole JSON object has been read, with arguments in the
      // constructor's positional order.
      return new AutoValue_UserInfoResponse(status, validationRequired, favourites, activeRide, firstName, lastName, username, phoneNumber, countryCode, banInfo, hasUnpaidBill, locale, errorCode, errorMessage);
    }
  }

}
