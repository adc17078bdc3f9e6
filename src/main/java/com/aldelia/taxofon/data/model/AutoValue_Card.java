/*
 * Parcelable form of the card value. writeToParcel writes ten fields in a fixed order, and CREATOR
 * reads them back in exactly that order, so the two lists must change together. The card type
 * travels as its enum name and the expired flag as the int 1 or 0.
 */
package com.aldelia.taxofon.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.card.payment.CardType;

final class AutoValue_Card extends $AutoValue_Card {

    public static final Parcelable.Creator<AutoValue_Card> CREATOR = new Parcelable.Creator<AutoValue_Card>() {
        @Override
        public AutoValue_Card createFromParcel(Parcel in) {
            // The reading order mirrors writeToParcel. valueOf throws IllegalArgumentException if
            // the stored name is not a CardType constant.
            return new AutoValue_Card(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    CardType.valueOf(in.readString()),
                    in.readString(),
                    in.readLong(),
                    in.readString(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_Card[] newArray(int size) {
            return new AutoValue_Card[size];
        }
    };

    AutoValue_Card(int cardId, String name, String cardNumber, int expMonth, int expYear, CardType cardType, String logo, long serverId, String displayTitle, boolean isExpired) {
        super(cardId, name, cardNumber, expMonth, expYear, cardType, logo, serverId, displayTitle, isExpired);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getCardId());
        dest.writeString(getHolderName());
        dest.writeString(getCardNumber());
        dest.writeInt(getExpMonth());
        dest.writeInt(getExpYear());
        // name() needs a non-null card type; a null here throws NullPointerException.
        dest.writeString(getCardType().name());
        dest.writeString(getLogo());
        dest.writeLong(getServerId());
        dest.writeString(getDisplayTitle());
        // Stored as an int because the read side turns only the value 1 back into true.
        dest.writeInt(isExpired() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
