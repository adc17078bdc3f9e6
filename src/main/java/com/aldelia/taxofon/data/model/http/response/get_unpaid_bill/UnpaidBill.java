/*
 * Describes one unpaid trip as read from JSON: an id, a bank-transfer flag, the same trip details
 * an Order carries, the BillData amounts and the list of payment methods offered. Gson maps each
 * getter to its key through the adapter from typeAdapter. UnpaidBillParcel writes and restores all
 * nine values in declaration order, so the getters and the parcel code must change together.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.trips.Taxi;
import com.aldelia.taxofon.data.model.http.response.trips.Times;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class UnpaidBill implements Parcelable {
    @SerializedName("id")
    public abstract int getId();
    @SerializedName("bank_transfer")
    public abstract boolean getBankTransfer();
    @SerializedName("times")
    public abstract Times getTimes();
    @SerializedName("pickup")
    public abstract Address2 getPickup();
    @SerializedName("destination")
    public abstract Address2 getDestination();
    @SerializedName("taxi")
    public abstract Taxi getTaxi();
    @SerializedName("company")
    public abstract Company getCompany();
    @SerializedName("bill_data")
    public abstract BillData getBillData();
    @SerializedName("payment_methods")
    public abstract List<PaymentMethod> getPaymentMethods();

    public static TypeAdapter<UnpaidBill> typeAdapter(final Gson gson) {
        return new $AutoValue_UnpaidBill.GsonTypeAdapter(gson);
    }
}
