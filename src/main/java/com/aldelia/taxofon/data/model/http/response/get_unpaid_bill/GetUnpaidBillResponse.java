/*
 * Top-level JSON reply to the unpaid-bill request, holding a status flag and an UnpaidBillData
 * payload. Gson maps both keys through the adapter from typeAdapter.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class GetUnpaidBillResponse implements Parcelable {
    @SerializedName("status")
    public abstract boolean getStatus();
    @SerializedName("data")
    public abstract UnpaidBillData getData();

    public static TypeAdapter<GetUnpaidBillResponse> typeAdapter(final Gson gson) {
        return new $AutoValue_ActionResponseGetUnpaidBill.GsonTypeAdapter(gson);
    }
}
