/*
 * Request body for confirming payment of an offer. create builds a ConfirmPaymentParcelable from
 * the user info, offer id and payment method, and the JSON key for the method is
 * payment_method_id, even though the create parameter is named paymentMethod.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ConfirmPayment implements Parcelable {

    public static ConfirmPayment create(UserInfo userInfo, int offerId, int paymentMethod) {
        return new ConfirmPaymentParcelable(userInfo, offerId, paymentMethod);
    }

    public static TypeAdapter<ConfirmPayment> typeAdapter(Gson gson) {
        return new $AutoValue_ConfirmPayment.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("offer_id")
    public abstract int getOfferId();

    @SerializedName("payment_method_id")
    public abstract int getPaymentMethodId();
}
