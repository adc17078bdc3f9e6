/*
 * Describes one trip order as read from JSON, combining an int id with nested time, address, taxi
 * and company objects. Gson converts it through the adapter that typeAdapter returns. OrderParcel
 * carries it across Android components by writing the same values in declaration order.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.trips.Taxi;
import com.aldelia.taxofon.data.model.http.response.trips.Times;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Order implements Parcelable {
    @SerializedName("id")
    public abstract int getId();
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

    public static TypeAdapter<Order> typeAdapter(final Gson gson) {
        return new $AutoValue_Order.GsonTypeAdapter(gson);
    }
}
