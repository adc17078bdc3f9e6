/*
 * Immutable value holder for a phone-update response, with a required status flag and four
 * optional values: error code, error message, a boxed SMS-verification flag and a code length kept
 * as a string. Only the primitive status always has a value, so any of the other four may be null,
 * and equals, hashCode and toString all handle that. Equality matches any ResponseUpdatePhone by
 * reading its getters.
 */
package com.aldelia.taxofon.data.model.http.response.profile_update;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class AbstractResponseUpdatePhone extends ResponseUpdatePhone {

    private final boolean status;
    private final ErrorCode errorCode;
    private final String errorMessage;
    /**
     * Boxed, so it can be null as well as true or false; callers must not unbox it without a null
     * check.
     */
    private final Boolean smsVerificationNeeded;
    /**
     * Kept as text; no parsing or range check happens in this class.
     */
    private final String codeLength;

    AbstractResponseUpdatePhone(boolean status,
                                ErrorCode errorCode,
                                String errorMessage,
                                Boolean smsVerificationNeeded,
                                String codeLength) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.smsVerificationNeeded = smsVerificationNeeded;
        this.codeLength = codeLength;
    }

    @Override
    @SerializedName(value = "status")
    public boolean getStatus() {
        return status;
    }

    @Override
    @SerializedName(value = "code")
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    @SerializedName(value = "message")
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    @SerializedName(value = "sms_verification_needed")
    public Boolean getSmsVerificationNeeded() {
        return smsVerificationNeeded;
    }

    @Override
    @SerializedName(value = "code_length")
    public String getCodeLength() {
        return codeLength;
    }

    @Override
    public String toString() {
        return "ResponseUpdatePhone{"
                + "status=" + status + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage + ", "
                + "smsVerificationNeeded=" + smsVerificationNeeded + ", "
                + "codeLength=" + codeLength
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResponseUpdatePhone) {
            ResponseUpdatePhone that = (ResponseUpdatePhone) o;
            // Status is compared as a primitive, and each optional value matches when both sides
            // are null or when equals holds. For example, two responses with status true and every
            // other value null are equal.
            return (this.status == that.getStatus())
                    && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                    && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
                    && ((this.smsVerificationNeeded == null) ? (that.getSmsVerificationNeeded() == null) : this.smsVerificationNeeded.equals(that.getSmsVerificationNeeded()))
                    && ((this.codeLength == null) ? (that.getCodeLength() == null) : this.codeLength.equals(that.getCodeLength()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the 1000003 multiply-then-XOR scheme in the same field order as equals, and a null
        // value contributes 0; for status false the first step gives 1000003 ^ 1237.
        int h = 1;
        h *= 1000003;
        h ^= status ? 1231 : 1237;
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        h *= 1000003;
        h ^= (smsVerificationNeeded == null) ? 0 : smsVerificationNeeded.hashCode();
        h *= 1000003;
        h ^= (codeLength == null) ? 0 : codeLength.hashCode();
        return h;
    }

}
