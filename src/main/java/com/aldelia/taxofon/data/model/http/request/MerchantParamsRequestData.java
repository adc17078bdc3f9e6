/*
 * Parcelable request carrying an account id, an api version, the user's UserInfo and a provider,
 * serialized under account_id, api_version, user_info and provider. Its typeAdapter returns the
 * adapter nested in $AutoValue_MyMerchantParamsRequestData.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class MerchantParamsRequestData implements Parcelable {

    @SerializedName("account_id")
    public abstract String getAccountId();

    @SerializedName("api_version")
    public abstract String getApiVersion();

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("provider")
    public abstract String getProvider();


    public static TypeAdapter<MerchantParamsRequestData> typeAdapter(Gson gson) {
        return new $AutoValue_MyMerchantParamsRequestData.GsonTypeAdapter(gson);
    }
}
