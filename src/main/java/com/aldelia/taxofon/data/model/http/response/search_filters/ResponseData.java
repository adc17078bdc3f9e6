/*
 * Declares the read-only shape of the search-filters response: a status flag, error details
 * (error, code, message), the list of SearchFilter entries and two booleans about the destination
 * and fixed price, each bound to its JSON key by @SerializedName.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ResponseData  implements Parcelable {

  @SerializedName("destination_is_mandatory")
  public abstract boolean getDestinationIsMandatory();

  @SerializedName("error")
  public abstract ApiError getError();

  @SerializedName("code")
  public abstract ErrorCode getCode();

  @SerializedName("message")
  public abstract String getMessage();

  @SerializedName("fixed_price_is_available")
  public abstract boolean getFixedPriceIsAvailable();

  @SerializedName("filters")
  public abstract List<SearchFilter> getFilters();

  @SerializedName("status")
  public abstract boolean getStatus();

  /**
   * Gson entry point: each call returns a new adapter from $AutoValue_ResponseDataSearchFilters
   * for the given Gson.
   */
  public static TypeAdapter<ResponseData> typeAdapter(Gson gson) {
    return new $AutoValue_ResponseDataSearchFilters.GsonTypeAdapter(gson);
  }
}
