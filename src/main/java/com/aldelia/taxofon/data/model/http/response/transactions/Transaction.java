/*
 * Describes one transaction from an HTTP response as read-only getters: offer id, sum, currency,
 * timestamp, charge-or-refund type, trademark and an optional pickup address. The SerializedName
 * annotations record the JSON key for each value. Instances are Parcelable, and Gson reaches them
 * through the static typeAdapter factory.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.socket.payment_method.Trademark;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract public class Transaction implements Parcelable {

    /// ---------------------------------- FIELDS ---------------------------------------

    @SerializedName("offer_id")
    abstract public int getOfferId();

    @SerializedName("sum")
    abstract public double getSum();

    @SerializedName("currency")
    abstract public String getCurrency();

    @SerializedName("date_time")
    abstract public Date getDateTime();

    @SerializedName("type")
    abstract public TransactionType getType();

    @SerializedName("trademark")
    abstract public Trademark getTrademark();

    @SerializedName("pickup_address")
    abstract public String getPickupAddress();


    /// ------------------------------- GSON ADAPTER ------------------------------------

    public static TypeAdapter<Transaction> typeAdapter(Gson gson) {
        // A new adapter from AbstractTransaction is built around the given Gson on every call, and
        // it does all JSON reading and writing for this type.
        return new AbstractTransaction.GsonTypeAdapter(gson);
    }
}
