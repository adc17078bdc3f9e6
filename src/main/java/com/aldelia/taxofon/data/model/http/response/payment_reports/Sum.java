/*
 * Declares a money value as an amount and a currency, both kept as strings under JSON keys of the
 * same names, and supplies its Gson adapter.
 */
package com.aldelia.taxofon.data.model.http.response.payment_reports;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Sum implements Parcelable {

  @SerializedName("amount")
  public abstract String getAmount();

  @SerializedName("currency")
  public abstract String getCurrency();

  public static TypeAdapter<Sum> typeAdapter(Gson gson) {
    return new $AutoValue_Sum.GsonTypeAdapter(gson);
  }
}
