/*
 * Stores the seven values of a registration validation reply and supplies ResponseRegisterValidate
 * with getters, equality, hashing and a text form. The constructor takes them in the order status,
 * user token, country code, phone number, username, error code, message. equals, hashCode and
 * toString follow that same order.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class ResponseRegisterValidateValue extends ResponseRegisterValidate {

    private final boolean status;
    private final String userToken;
    private final String countryCode;
    private final String phoneNumber;
    private final String username;
    private final ErrorCode errorCode;
    private final String errorMessage;

    /**
     * Arguments are positional and five of them are Strings, so swapping two still compiles;
     * callers must keep to the parameter order.
     */
    ResponseRegisterValidateValue(boolean status,
                                  String userToken,
                                  String countryCode,
                                  String phoneNumber,
                                  String username,
                                  ErrorCode errorCode,
                                  String errorMessage) {
        this.status = status;
        this.userToken = userToken;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.username = username;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    @SerializedName("country_code")
    public String getCountryCode() {
        return this.countryCode;
    }

    @Override
    @SerializedName("code")
    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    @SerializedName("message")
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    @SerializedName("phone_number")
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    @SerializedName("status")
    public boolean getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ResponseRegisterValidate and reads its values through getters, so instances
        // of different subclasses with equal values are equal; a null field equals only a null
        // value.
        if (o instanceof ResponseRegisterValidate) {
            ResponseRegisterValidate that = (ResponseRegisterValidate) o;
            // Boxing status lets the boolean be compared with equals like the other fields; the
            // chain stops at the first mismatch.
            return (Boolean.valueOf(this.status).equals(that.getStatus()))
                    && (this.userToken == null ? that.getUserToken() == null : (this.userToken.equals(that.getUserToken())))
                    && (this.countryCode == null ? that.getCountryCode() == null : (this.countryCode.equals(that.getCountryCode())))
                    && (this.phoneNumber == null ? that.getPhoneNumber() == null : (this.phoneNumber.equals(that.getPhoneNumber())))
                    && (this.username == null ? that.getUsername() == null : (this.username.equals(that.getUsername())))
                    && (this.errorCode == null ? that.getErrorCode() == null : (this.errorCode.equals(that.getErrorCode())))
                    && (this.errorMessage == null ? that.getErrorMessage() == null : (this.errorMessage.equals(that.getErrorMessage())));
        }
        return false;
    }

    @Override
    @SerializedName("user_token")
    public String getUserToken() {
        return this.userToken;
    }

    @Override
    @SerializedName("username")
    public String getUsername() {
        return this.username;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in equals order: each step multiplies by 1000003 and XORs in the next
        // field, with 1231 or 1237 for status and 0 for null, so equal objects hash equally. With
        // status false, the first step gives 1000003 ^ 1237 = 1001110.
        int h = 1;
        h *= 1000003;
        h ^= (status ? 1231 : 1237);
        h *= 1000003;
        h ^= (userToken == null) ? 0 : userToken.hashCode();
        h *= 1000003;
        h ^= (countryCode == null) ? 0 : countryCode.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (username == null) ? 0 : username.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The text starts with ResponseRegisterValidate and lists the fields in constructor order,
        // printing null for absent values.
        return "ResponseRegisterValidate{"
                + "status=" + status + ", "
                + "userToken=" + userToken + ", "
                + "countryCode=" + countryCode + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "username=" + username + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage
                + "}";
    }
}
