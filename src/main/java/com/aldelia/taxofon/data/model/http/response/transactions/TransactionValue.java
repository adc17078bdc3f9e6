/*
 * Holds the fields of one transaction and enforces that currency, date, type and trademark are
 * non-null at construction. Only pickupAddress may be null. It gives value equality, a matching
 * hash code and a string form over all seven fields.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import com.aldelia.taxofon.data.model.socket.payment_method.Trademark;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings("unused")
abstract class TransactionValue extends Transaction {

    private final int offerId;
    private final double sum;
    private final String currency;
    private final Date dateTime;
    private final TransactionType type;
    private final Trademark trademark;
    private final String pickupAddress;

    TransactionValue(int offerId,
                     double sum,
                     String currency,
                     Date date,
                     TransactionType type,
                     Trademark trademark,
                     String pickup) {
        this.offerId = offerId;
        this.sum = sum;
        // These four checks fail fast, so equals and hashCode can dereference these fields without
        // null guards.
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.dateTime = date;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (trademark == null) {
            throw new NullPointerException("Null trademark");
        }
        this.trademark = trademark;
        // pickupAddress is left unchecked and is the only field that equals and hashCode treat as
        // nullable.
        this.pickupAddress = pickup;
    }

    @SerializedName("currency")
    @Override
    public String getCurrency() {
        return currency;
    }

    @SerializedName("date_time")
    @Override
    public Date getDateTime() {
        return dateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Transaction) {
            Transaction that = (Transaction) o;
            // sum is compared by bit pattern, not with ==. So NaN equals NaN, while 0.0 and -0.0
            // differ because their sign bits differ.
            return (this.offerId == that.getOfferId())
                    && (Double.doubleToLongBits(this.sum) == Double.doubleToLongBits(that.getSum()))
                    && (this.currency.equals(that.getCurrency()))
                    && (this.dateTime.equals(that.getDateTime()))
                    && (this.type.equals(that.getType()))
                    && (this.trademark.equals(that.getTrademark()))
                    && (this.pickupAddress == null ? that.getPickupAddress() == null : this.pickupAddress.equals(that.getPickupAddress()));
        }
        return false;
    }

    @SerializedName("offer_id")
    @Override
    public int getOfferId() {
        return offerId;
    }

    @SerializedName("pickup_address")
    @Override
    public String getPickupAddress() {
        return pickupAddress;
    }

    @SerializedName("sum")
    @Override
    public double getSum() {
        return sum;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= offerId;
        h *= 1000003;
        // This folds the 64-bit pattern into one int: the high half is XORed with the whole value,
        // and the compound assignment keeps the low 32 bits. For example, -0.0 has bits
        // 0x8000000000000000, which contributes 0x80000000, while 0.0 contributes 0.
        h ^= (Double.doubleToLongBits(sum) >>> 32) ^ Double.doubleToLongBits(sum);
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        h ^= dateTime.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= trademark.hashCode();
        h *= 1000003;
        // A null pickupAddress contributes 0, mirroring the null-aware comparison in equals.
        h ^= (pickupAddress == null) ? 0 : pickupAddress.hashCode();
        return h;
    }

    @SerializedName("trademark")
    @Override
    public Trademark getTrademark() {
        return trademark;
    }

    @SerializedName("type")
    @Override
    public TransactionType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Transaction{"
                + "offerId=" + offerId + ", "
                + "sum=" + sum + ", "
                + "currency=" + currency + ", "
                + "date=" + dateTime + ", "
                + "type=" + type + ", "
                + "trademark=" + trademark + ", "
                + "pickup=" + pickupAddress
                + "}";
    }
}
