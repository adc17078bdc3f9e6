/*
 * Immutable top-level result of the unpaid-bill request: a status flag and a non-null
 * UnpaidBillData payload, with equals and hashCode computed from both values.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.google.gson.annotations.SerializedName;

abstract class ActionResponseValue extends GetUnpaidBillResponse {

    private final boolean status;
    private final UnpaidBillData data;

    ActionResponseValue(final boolean status, final UnpaidBillData data) {
        this.status = status;
        // data is required. A missing payload fails here instead of later at data.equals or
        // data.hashCode, which assume it is non-null.
        if (data == null) throw new NullPointerException("Null data");
        this.data = data;
    }

    @SerializedName("data")
    @Override
    public UnpaidBillData getData() {
        return this.data;
    }

    @SerializedName("status")
    @Override
    public boolean getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Equality is tested against any GetUnpaidBillResponse through its getters, not only
        // against this class.
        if (o instanceof GetUnpaidBillResponse) {
            GetUnpaidBillResponse that = (GetUnpaidBillResponse) o;
            return (status == that.getStatus())
                    && (data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        h ^= status ? 1231 : 1237;
        h *= 1000003;
        h ^= data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ActionResponseGetUnpaidBill{"
                + "status=" + status + ", "
                + "data=" + data
                + "}";
    }
}
