/*
 * Carries an offer's price details; Gson fills it from the JSON keys named on its fields, and it
 * passes between Android components as a Parcelable. writeToParcel and the private parcel
 * constructor must keep an identical field order, because Parcel values are read back by position.
 */
package com.aldelia.taxofon.data.model.http.response.create_order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

public class OrderPrice implements Parcelable {
    @SerializedName("id")
    @Getter private int id;
    @SerializedName("estimated_price")
    @Getter private float estimatedPrice;
    @SerializedName("estimated_price_fixed")
    @Getter private boolean estimatedPriceFixed;
    /**
     * With no SerializedName, Gson maps this field by its own name, confirmed. It is the only
     * field with a setter.
     */
    @Setter @Getter private boolean confirmed;
    @SerializedName("currency")
    @Getter private String currency;

    public static final Parcelable.Creator<OrderPrice> CREATOR = new Parcelable.Creator<OrderPrice>() {
        public OrderPrice createFromParcel(Parcel source) {
            return new OrderPrice(source);
        }
        public OrderPrice[] newArray(int size) {
            return new OrderPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeFloat(this.estimatedPrice);
        // Booleans are stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.estimatedPriceFixed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.confirmed ? (byte) 1 : (byte) 0);
        dest.writeString(this.currency);
    }

    public OrderPrice() {
    }

    private OrderPrice(Parcel in) {
        this.id = in.readInt();
        this.estimatedPrice = in.readFloat();
        this.estimatedPriceFixed = in.readByte() != 0;
        this.confirmed = in.readByte() != 0;
        this.currency = in.readString();
    }
}
