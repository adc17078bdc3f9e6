/*
 * Holds the four values of a phone registration reply and gives ResponseRegisterPhone its getters,
 * value equality, hash and text form. The getters carry the JSON key names. equals and hashCode
 * both cover every field, so two instances with equal fields compare equal and hash alike.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class ResponseRegisterPhoneValue extends ResponseRegisterPhone {

    private final boolean status;
    private final Integer codeLength;
    private final ErrorCode errorCode;
    private final String errorMessage;

    ResponseRegisterPhoneValue(boolean status,
                               Integer codeLength,
                               ErrorCode errorCode,
                               String errorMessage) {
        this.status = status;
        this.codeLength = codeLength;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    @SerializedName("code_length")
    public Integer getCodeLength() {
        return this.codeLength;
    }

    @Override
    @SerializedName("code")
    public ErrorCode getCode() {
        return this.errorCode;
    }

    @Override
    @SerializedName("message")
    public String getMessage() {
        return this.errorMessage;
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
        // Compares through the other object's getters, so any ResponseRegisterPhone with the same
        // four values is equal, whatever its subclass; a null field matches only null.
        if (o instanceof ResponseRegisterPhone) {
            ResponseRegisterPhone that = (ResponseRegisterPhone) o;
            return (Boolean.valueOf(this.status).equals(that.getStatus()))
                    && (this.codeLength == null ? that.getCodeLength() == null : (this.codeLength.equals(that.getCodeLength())))
                    && (this.errorCode == null ? that.getCode() == null : (this.errorCode.equals(that.getCode())))
                    && (this.errorMessage == null ? that.getMessage() == null : (this.errorMessage.equals(that.getMessage())));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, using 1231 or 1237 for the boolean
        // and 0 for null. With status true the first steps give 1000003, then 1000003 ^ 1231 =
        // 1001100; later multiplications wrap around the int range.
        int h = 1;
        h *= 1000003;
        h ^= (status ? 1231 : 1237);
        h *= 1000003;
        h ^= (codeLength == null) ? 0 : codeLength.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ResponseRegisterPhone{"
                + "status=" + status + ", "
                + "codeLength=" + codeLength + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage
                + "}";
    }
}
