/*
 * Payload of the unpaid-bill response: one UnpaidBill read from the JSON key unpaid_bills, a
 * status flag, an ErrorCode and a message. No field is checked for null, so an instance holding
 * only a code and a message, or only a bill, is still valid. equals and hashCode treat a null
 * field as equal only to another null.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class ResponseDataValue extends UnpaidBillData {

    /**
     * Although the key unpaid_bills is plural, it maps to a single UnpaidBill, so that key is
     * expected to hold one object rather than a list.
     */
    private final UnpaidBill unpaidBill;
    private final boolean status;
    private final ErrorCode errorCode;
    private final String message;

    ResponseDataValue(
            final UnpaidBill unpaidBill,
            final boolean status,
            final ErrorCode errorCode,
            final String message) {
        this.unpaidBill = unpaidBill;
        this.status = status;
        this.errorCode = errorCode;
        this.message = message;
    }

    @SerializedName("unpaid_bills")
    @Override
    public UnpaidBill getUnpaidBills() {
        return this.unpaidBill;
    }

    @SerializedName("status")
    @Override
    public boolean getStatus() {
        return this.status;
    }

    /**
     * Here the JSON key code maps to an ErrorCode, not to a String as it does in BillData and
     * PaymentFailed.
     */
    @SerializedName("code")
    @Override
    public ErrorCode getCode() {
        return this.errorCode;
    }

    @SerializedName("message")
    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UnpaidBillData) {
            UnpaidBillData that = (UnpaidBillData) o;
            return ((this.unpaidBill == null) ? (that.getUnpaidBills() == null) : this.unpaidBill.equals(that.getUnpaidBills()))
                    && (this.status == that.getStatus())
                    && ((this.errorCode == null) ? (that.getCode() == null) : this.errorCode.equals(that.getCode()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (unpaidBill == null) ? 0 : this.unpaidBill.hashCode();
        h *= 1000003;
        // These are the same true and false constants that Boolean.hashCode uses.
        h ^= this.status ? 1231 : 1237;
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // In this output the message field is printed under the label errorMessage.
        return "ResponseDataUnpaidBill{"
                + "unpaidBill=" + unpaidBill + ", "
                + "status=" + status + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + message
                + "}";
    }
}
