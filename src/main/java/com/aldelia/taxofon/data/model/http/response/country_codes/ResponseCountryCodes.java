/*
 * Public contract for the country-codes response: status, message and a list of entries, plus a
 * static factory giving Gson the adapter that reads and writes this shape. Unlike the
 * confirm-payment response, it is not Parcelable.
 */
package com.aldelia.taxofon.data.model.http.response.country_codes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ResponseCountryCodes {

    /**
     * Each call returns a fresh adapter tied to the given Gson.
     */
    public static TypeAdapter<ResponseCountryCodes> typeAdapter(Gson gson) {
        return new AutoValue_ResponseCountryCodes.GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    public abstract boolean getStatus();

    @SerializedName("message")
    public abstract String getMessage();

    @SerializedName("country_codes")
    public abstract List<CountryCode> getCountryCodes();
}
