/*
 * Models the HTTP reply to a transactions request: a success flag, the list of transactions, and
 * an error code with message for failures. The values are exposed as Parcelable getters whose
 * annotations give the JSON keys.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class TransactionsResponse implements Parcelable {

    /// ---------------------------------- FIELDS ---------------------------------------

    @SerializedName("status")
    public abstract boolean getStatus();

    @SerializedName("transactions")
    public abstract List<Transaction> getTransactions();

    @SerializedName("code")
    public abstract ErrorCode getCode();

    @SerializedName("message")
    public abstract String getMessage();

    /// ------------------------------- GSON ADAPTER ------------------------------------

    public static TypeAdapter<TransactionsResponse> typeAdapter(Gson gson) {
        // Parsing is delegated to the adapter nested in AbstractResponseDataPayments, constructed
        // with the Gson instance passed in.
        return new AbstractResponseDataPayments.GsonTypeAdapter(gson);
    }
}
