/*
 * Stores the four cancel-order values in final fields set once by the constructor, and provides
 * the accessors, a text form, and value-based equality with a matching hash. None of error, code
 * or message is checked for null.
 */
package com.aldelia.taxofon.data.model.http.response.cancel_order;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.annotations.SerializedName;

abstract class BaseCancelOrderResponse extends ResponseDataCancelOrder {

    private final boolean status;
    private final ApiError error;
    private final ErrorCode code;
    private final String message;

    BaseCancelOrderResponse(
            boolean status,
            ApiError error,
            ErrorCode code,
            String message) {
        this.status = status;
        this.error = error;
        this.code = code;
        this.message = message;
    }

    /**
     * This key matches the literal that GsonTypeAdapter uses; the adapter does not read these
     * annotations, so both must change together.
     */
    @SerializedName("status")
    @Override
    public boolean status() {
        return status;
    }

    @SerializedName("error")
    @Override
    public ApiError error() {
        return error;
    }

    @SerializedName("code")
    @Override
    public ErrorCode code() {
        return code;
    }

    @SerializedName("message")
    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        // The labels differ from the JSON keys: code prints as errorCode and message as
        // errorMessage, while error prints through ApiError's own toString.
        return "ResponseDataCancelOrder{"
                + "status=" + status + ", "
                + "error=" + error + ", "
                + "errorCode=" + code + ", "
                + "errorMessage=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ResponseDataCancelOrder is compared through its accessors; the error comparison
        // depends on ApiError's equals, and a null field matches only null.
        if (o instanceof ResponseDataCancelOrder) {
            ResponseDataCancelOrder that = (ResponseDataCancelOrder) o;
            return (this.status == that.status())
                    && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
                    && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: each step multiplies by 1000003 and XORs in a
        // field, with 1231 or 1237 for status, as Boolean.hashCode does; ApiError contributes its
        // own hashCode.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (error == null) ? 0 : error.hashCode();
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : message.hashCode();
        return h$;
    }

}
