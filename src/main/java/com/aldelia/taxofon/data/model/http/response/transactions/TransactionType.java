/*
 * Kind of transaction, mapped by Gson from the JSON strings charge and refund.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import com.google.gson.annotations.SerializedName;

public enum TransactionType {
    @SerializedName("charge")
    CHARGE,

    @SerializedName("refund")
    REFUND
}
