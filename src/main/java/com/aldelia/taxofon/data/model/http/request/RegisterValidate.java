package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Request that checks a validation code for a phone number.
 */
public abstract class RegisterValidate {
    /**
    * Validation code
    */
    @SerializedName("validation_code")
    public abstract String getValidationCode();

    /**
    * Phone number
    */
    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    /**
    * Confidential token
    */
    @SerializedName("security_token")
    public abstract String getSecurityToken();


    /**
     * Callers pass the validation code, then the phone number, then the security token.
     */
    public static RegisterValidate create(String validationCode, String phoneNumber, String securityToken) {
        return new AutoValue_RegisterValidate(validationCode, phoneNumber, securityToken);
    }

    public static TypeAdapter<RegisterValidate> typeAdapter(Gson gson) {
        return new AutoValue_RegisterValidate.GsonTypeAdapter(gson);
    }
}
