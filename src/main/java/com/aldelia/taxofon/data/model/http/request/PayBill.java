/*
 * Pay-bill request body with user info and a payment method id; create returns a
 * ParcelablePayBill, and typeAdapter gives Gson the adapter that writes user_info and
 * payment_method_id.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PayBill implements Parcelable {

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("payment_method_id")
    public abstract int getPaymentMethodId();


    public static PayBill create(UserInfo userInfo, int paymentMethodId) {
        return new ParcelablePayBill(userInfo, paymentMethodId);
    }

    public static TypeAdapter<PayBill> typeAdapter(Gson gson) {
        return new $AutoValue_PayBill.GsonTypeAdapter(gson);
    }
}
