/*
 * Describes the bill figures of an unpaid trip as read from JSON. Each abstract getter is bound to
 * its JSON key by SerializedName, and Gson reads and writes instances through the adapter that
 * typeAdapter returns.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class BillData implements Parcelable {
    @SerializedName("amount")
    public abstract Double getAmount();
    @SerializedName("currency")
    public abstract String getCurrency();
    @SerializedName("card_used")
    public abstract String getCardUsed();
    @SerializedName("code")
    public abstract String getCode();
    @SerializedName("message")
    public abstract String getMessage();

    public static TypeAdapter<BillData> typeAdapter(final Gson gson) {
        return new $AutoValue_BillData.GsonTypeAdapter(gson);
    }
}
