/*
 * Abstract Parcelable model of a taxi search response: status, search id, trip distance, whether a
 * fixed price was asked, the list of taxis, and message, code and error fields. Gson fills it
 * through typeAdapter.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ResponseDataFindTaxi implements Parcelable {

    @SerializedName("status")
    public abstract boolean getStatus();

    @SerializedName("search_id")
    public abstract int getSearchId();

    @SerializedName("trip_distance")
    public abstract double getTripDistance();

    @SerializedName("fixed_price_asked")
    public abstract boolean getFixedPriceAsked();

    /**
     * The key "taxies" must match the server's JSON spelling exactly, or the list will not be
     * read.
     */
    @SerializedName("taxies")
    public abstract List<Taxi> getTaxies();

    @SerializedName("message")
    public abstract String getMessage();

    @SerializedName("code")
    public abstract ErrorCode getCode();

    @SerializedName("error")
    public abstract ApiError getError();

    public static TypeAdapter<ResponseDataFindTaxi> typeAdapter(Gson gson) {
        return new $AutoValue_ResponseDataFindTaxi.GsonTypeAdapter(gson);
    }
}
