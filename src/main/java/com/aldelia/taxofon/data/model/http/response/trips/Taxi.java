/*
 * Describes the taxi attached to a trip, mapped from the JSON keys id, plate_number, brand, year
 * and driver_name. typeAdapter hands Gson the $AutoValue_Taxi adapter, and ParcelTaxi provides the
 * Parcel form.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Taxi implements Parcelable {
  public static TypeAdapter<Taxi> typeAdapter(final Gson gson) {
    return new $AutoValue_Taxi.GsonTypeAdapter(gson);
  }

  @SerializedName("id")
  public abstract int getId();

  @SerializedName("plate_number")
  public abstract String getPlateNumber();

  @SerializedName("brand")
  public abstract String getBrand();

  @SerializedName("year")
  public abstract int getYear();

  @SerializedName("driver_name")
  public abstract String getDriverName();

}
