/*
 * Merchant payment request carrying an hmac, a token, user info and a provider string; typeAdapter
 * returns the $AutoValue_MyMerchantPaymentRequestData adapter that Gson uses to write these four
 * keys.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class MerchantPaymentRequestData implements Parcelable {

    @SerializedName("hmac")
    public abstract String getHmac();

    @SerializedName("token")
    public abstract String getToken();

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("provider")
    public abstract String getProvider();

    public static TypeAdapter<MerchantPaymentRequestData> typeAdapter(Gson gson) {
        return new $AutoValue_MyMerchantPaymentRequestData.GsonTypeAdapter(gson);
    }
}
