package com.aldelia.taxofon.data.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import io.card.payment.CardType;

/**
 * Represents a user card
 */

public abstract class Card implements Parcelable {
    /**
     * Creates an instance of the {@link Card}
     *
     * @param cardNumber - Last 4 digits of the user card number
     * @param expMonth   - Expiration month of the card
     * @param expYear    - Expiration year of the card
     * @param type       - Type of the card
     * @param logo       - Logo of the bank
     * @return Card
     */
    public static Card create(String name,
                              String cardNumber,
                              int expMonth,
                              int expYear,
                              CardType type,
                              String logo,
                              long serverId,
                              String displayTitle,
                              boolean isExpired) {
        // New cards always get id 0, because the id is not a parameter here.
        return new AutoValue_Card(0,
                name,
                cardNumber,
                expMonth,
                expYear,
                type,
                logo, serverId,
                displayTitle,
                isExpired);
    }

    /**
     * 0 for cards from create. For cards read from JSON, it is the value of the key id.
     */
    public abstract int getCardId();

    /**
     * The name of the card holder
     *
     * @return name
     */
    @SerializedName("holder_name")
    public abstract String getHolderName();

    /**
     * Last 4 digits of the user card number
     *
     * @return cardNumber
     */
    @SerializedName("last_4_digits")
    public abstract String getCardNumber();

    /**
     * Expiration month of the card
     *
     * @return expMonth
     */
    @SerializedName("month")
    public abstract int getExpMonth();

    /**
     * Expiration year of the card
     *
     * @return expYear
     */
    @SerializedName("year")
    public abstract int getExpYear();

    /**
     * Type of the user card
     *
     * @return CardType
     */
    @SerializedName("type")
    public abstract CardType getCardType();

    /**
     * Whether the given card is expired
     *
     * @return boolean - Card expiration status
     */
    public abstract boolean isExpired();

    /**
     * Logo of the card
     *
     * @return logo
     */
    @SerializedName("logo")
    public abstract String getLogo();

    public abstract long getServerId();

    public abstract String getDisplayTitle();

    /**
     * Compares the current card with the other card
     *
     * @param obj User card object
     * @return boolean - Card equality status
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Only AutoValue_Card and its subclasses can be equal. A card of any other Card subclass
        // never equals this one.
        if (!AutoValue_Card.class.isAssignableFrom(obj.getClass())) return false;
        AutoValue_Card card = (AutoValue_Card) obj;
        // Equality looks only at the last four digits and the holder name. Cards that differ in
        // expiry, type, logo or server id are still equal.
        if (getCardNumber() != null ? !getCardNumber().equals(card.getCardNumber()) : card.getCardNumber() != null)
            return false;
        return (getHolderName() == null) ? card.getHolderName() == null : getHolderName().equals(card.getHolderName());
    }

    /**
     * Returns the adapter that reads and writes the JSON keys listed in $AutoValue_Card.
     */
    public static TypeAdapter<Card> createTypeAdapter(Gson gson) {
        return new $AutoValue_Card.GsonTypeAdapter(gson);
    }
}
