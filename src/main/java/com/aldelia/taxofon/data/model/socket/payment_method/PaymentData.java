/*
 * Payment details nested inside a PaymentMethod. Gson reads them from JSON, with each getter bound
 * to a key through SerializedName and the adapter taken from the generated $AutoValue_Data class.
 * The object can be passed around as a Parcelable. PaymentMethod.toPaymentCard reads holder name,
 * last four digits, month, year, type, logo and display title from it.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class PaymentData implements Parcelable {

    public static TypeAdapter<PaymentData> createTypeAdapter(Gson gson) {
        return new $AutoValue_Data.GsonTypeAdapter(gson);
    }

    @SerializedName("contractor")
    public abstract String getContractor();

    @SerializedName("display_title")
    public abstract String getDisplayTitle();

    @SerializedName("logo")
    public abstract String getLogo();

    @SerializedName("month")
    public abstract int getMonth();

    @SerializedName("taxi_company")
    public abstract String getTaxiCompany();

    @SerializedName("trademarks")
    public abstract List<Trademark> getTrademarks();

    @SerializedName("type")
    public abstract String getType();

    @SerializedName("year")
    public abstract int getYear();

    @SerializedName("holder_name")
    public abstract String getHolderName();

    @SerializedName("last_4_digits")
    public abstract String getLast4Digits();
}
