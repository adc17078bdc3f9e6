/*
 * Driver and car assigned to an order, as sent in socket JSON: activity id, car number, company,
 * driver name and phone, a token, the driver's Address2 position and the tariff list. Gson reads
 * it through typeAdapter, and it appears as SocketData's driver field.
 */
package com.aldelia.taxofon.data.model.socket;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Tariff;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Taxi implements Parcelable {

    public static TypeAdapter<Taxi> typeAdapter(Gson gson) {
        return new $AutoValue_Taxi.GsonTypeAdapter(gson);
    }

    @SerializedName("activity_id")
    public abstract int getActivityId();

    @SerializedName("car_number")
    public abstract String getCarNumber();

    @SerializedName("company_name")
    public abstract String getCompanyName();

    @SerializedName("driver_name")
    public abstract String getDriverName();

    @SerializedName("driver_phone_number")
    public abstract String getDriverPhoneNumber();

    @SerializedName("token")
    public abstract String getToken();

    @SerializedName("driver_position")
    public abstract Address2 getDriverPosition();

    /**
     * Tariff is the same type used by the HTTP find-taxi responses, so both sources share one
     * tariff shape.
     */
    @SerializedName("tariffs")
    public abstract List<Tariff> getTariffs();

}
