/*
 * Abstract Parcelable fare model for a taxi offer: a currency name, a total, several fees, a price
 * class and two availability flags, each getter mapped to its JSON key.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Price implements Parcelable {

    @SerializedName("currency_name")
    public abstract String getCurrencyName();

    @SerializedName("total")
    public abstract double getTotal();

    @SerializedName("start_fee")
    public abstract double getStartFee();

    @SerializedName("km_fee")
    public abstract double getKmFee();

    @SerializedName("wait_hour_fee")
    public abstract double getWaitHourFee();

    @SerializedName("price_class")
    public abstract String getPriceClass();

    @SerializedName("fixed_price_is_available")
    public abstract boolean getFixedPriceIsAvailable();

    @SerializedName("card_payment")
    public abstract boolean getCardPayment();

    @SerializedName("paid_arrival_fee")
    public abstract double getPaidArrivalFee();

    /**
     * Returns a new adapter object on every call.
     */
    public static TypeAdapter<Price> typeAdapter(Gson gson) {
        return new $AutoValue_Price.GsonTypeAdapter(gson);
    }
}
