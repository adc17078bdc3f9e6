/*
 * Holds a card's ten values in final fields and supplies the getters, toString and hashCode. At
 * construction it requires the holder name, card number and card type to be present. equals is not
 * defined here, so Card's own equals applies to these objects.
 */
package com.aldelia.taxofon.data.model;

import com.google.gson.annotations.SerializedName;

import io.card.payment.CardType;

abstract class AbstractCard extends Card {
    private final int cardId;
    private final String holderName;
    private final String cardNumber;
    private final int expMonth;
    private final int expYear;
    private final CardType cardType;
    private final String logo;
    private final long serverId;
    private final String displayTitle;
    private final boolean expired;

    /**
     * Throws NullPointerException for a null holderName (message "Null name"), cardNumber or
     * cardType. logo and displayTitle may be null. Ints, the long and the boolean are stored
     * unchecked, so a month of 13 or a year of 0 is accepted.
     */
    AbstractCard(int cardId, String holderName, String cardNumber, int expMonth, int expYear, CardType cardType, String logo, long serverId, String displayTitle, boolean expired) {
        this.cardId = cardId;
        if (holderName == null) {
            throw new NullPointerException("Null name");
        }
        this.holderName = holderName;
        if (cardNumber == null) {
            throw new NullPointerException("Null cardNumber");
        }
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        if (cardType == null) {
            throw new NullPointerException("Null cardType");
        }
        this.cardType = cardType;
        this.logo = logo;
        this.serverId = serverId;
        this.displayTitle = displayTitle;
        this.expired = expired;
    }

    @Override
    public int getCardId() {
        return cardId;
    }

    @SerializedName("holder_name")
    @Override
    public String getHolderName() {
        return holderName;
    }

    @SerializedName("last_4_digits")
    @Override
    public String getCardNumber() {
        return cardNumber;
    }

    @SerializedName("month")
    @Override
    public int getExpMonth() {
        return expMonth;
    }

    @SerializedName("year")
    @Override
    public int getExpYear() {
        return expYear;
    }

    @SerializedName("type")
    @Override
    public CardType getCardType() {
        return cardType;
    }

    @Override
    public boolean isExpired() {
        return expired;
    }

    @SerializedName("logo")
    @Override
    public String getLogo() {
        return logo;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    @Override
    public String getDisplayTitle() {
        return displayTitle;
    }

    /**
     * Prints every field, including the card number, labelling cardId as id and holderName as
     * name.
     */
    @Override
    public String toString() {
        return "Card{"
                + "id=" + cardId + ", "
                + "name=" + holderName + ", "
                + "cardNumber=" + cardNumber + ", "
                + "expMonth=" + expMonth + ", "
                + "expYear=" + expYear + ", "
                + "cardType=" + cardType + ", "
                + "logo=" + logo + ", "
                + "serverId=" + serverId + ", "
                + "displayTitle=" + displayTitle + ", "
                + "isExpired=" + expired
                + "}";
    }

    /**
     * Starts from 1, then for each field in declaration order multiplies by 1000003 and XORs in
     * the field's hash. The nullable logo and displayTitle count as 0. serverId is folded like
     * Long.hashCode, so 0x100000002 gives 1 ^ 2 = 3. The boolean uses 1231 or 1237 as
     * Boolean.hashCode does.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= cardId;
        h *= 1000003;
        // holderName, cardNumber and cardType are dereferenced without a null check because the
        // constructor never stores null for them.
        h ^= holderName.hashCode();
        h *= 1000003;
        h ^= cardNumber.hashCode();
        h *= 1000003;
        h ^= expMonth;
        h *= 1000003;
        h ^= expYear;
        h *= 1000003;
        h ^= cardType.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= (int) ((serverId >>> 32) ^ serverId);
        h *= 1000003;
        h ^= (displayTitle == null) ? 0 : displayTitle.hashCode();
        h *= 1000003;
        h ^= expired ? 1231 : 1237;
        return h;
    }
}
