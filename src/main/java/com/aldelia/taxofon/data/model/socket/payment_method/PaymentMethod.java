/*
 * One payment method as received in JSON: its id, type, flags, title, logo and nested PaymentData.
 * It has a Gson adapter and Parcelable support, and toPaymentCard converts it into the app's Card
 * model.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import android.os.Parcelable;

import com.aldelia.taxofon.data.model.Card;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import io.card.payment.CardType;

public abstract class PaymentMethod implements Parcelable {

    public static TypeAdapter<PaymentMethod> createTypeAdapter(Gson gson) {
        return new $AutoValue_PaymentMethod.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("type")
    public abstract String getType();

    @SerializedName("deletable")
    public abstract boolean isDeletable();

    @SerializedName("expired")
    public abstract boolean getExpired();

    @SerializedName("title")
    public abstract String getTitle();

    @SerializedName("logo")
    public abstract String getLogo();

    @SerializedName("data")
    public abstract PaymentData getData();

    public boolean isExpired() {
        return getExpired();
    }

    /**
     * Most Card fields come from the nested data, while the id and expired flag come from this
     * object. The data's type string is converted to a card.io CardType, and a null getData()
     * throws NullPointerException.
     */
    public Card toPaymentCard() {
        return Card.create(getData().getHolderName(), getData().getLast4Digits(), getData().getMonth(), getData().getYear(),
                CardType.fromString(getData().getType()), getData().getLogo(), getId(), getData().getDisplayTitle(),
                isExpired());
    }
}
