/*
 * Payload found under the data key of the unpaid-bill response. It holds one UnpaidBill under
 * unpaid_bills together with a status flag, an ErrorCode and a message. Gson reads it through the
 * adapter from typeAdapter.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UnpaidBillData implements Parcelable {
    @SerializedName("unpaid_bills")
    public abstract UnpaidBill getUnpaidBills();
    @SerializedName("status")
    public abstract boolean getStatus();
    @SerializedName("code")
    public abstract ErrorCode getCode();
    @SerializedName("message")
    public abstract String getMessage();

    public static TypeAdapter<UnpaidBillData> typeAdapter(final Gson gson) {
        return new $AutoValue_ResponseDataUnpaidBill.GsonTypeAdapter(gson);
    }
}
