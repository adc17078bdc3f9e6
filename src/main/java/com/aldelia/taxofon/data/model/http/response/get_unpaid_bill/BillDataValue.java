/*
 * Immutable holder for a bill's amount, currency, message, code and card used, with the JSON name
 * on each getter and value equality over all five fields. Only cardUsed is mandatory. The other
 * four may be null and are compared and hashed in a null-safe way.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.google.gson.annotations.SerializedName;

abstract class BillDataValue extends BillData {

    private final Double amount;
    private final String currency;
    private final String message;
    private final String code;
    private final String cardUsed;

    BillDataValue(
            final Double amount,
            final String currency,
            final String message,
            final String code,
            final String cardUsed) {
        this.amount = amount;
        this.currency = currency;
        this.message = message;
        this.code = code;
        // A BillData without a card-used value cannot be built, because construction throws.
        // Anything calling this constructor must therefore supply it.
        if (cardUsed == null) throw new NullPointerException("Null cardUsed");
        this.cardUsed = cardUsed;
    }

    @SerializedName("amount")
    @Override
    public Double getAmount() {
        return this.amount;
    }

    @SerializedName("currency")
    @Override
    public String getCurrency() {
        return this.currency;
    }

    @SerializedName("message")
    @Override
    public String getMessage() {
        return this.message;
    }

    @SerializedName("code")
    @Override
    public String getCode() {
        return this.code;
    }

    @SerializedName("card_used")
    @Override
    public String getCardUsed() {
        return this.cardUsed;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The other object is compared through BillData's getters, so it may be any BillData
        // implementation, not just this class.
        if (o instanceof BillData) {
            BillData that = (BillData) o;
            // amount is compared with Double.equals rather than ==, so 0.0 and -0.0 count as
            // different while NaN equals NaN.
            return ((this.amount == null) ? (that.getAmount() == null) : this.amount.equals(that.getAmount()))
                    && ((this.currency == null) ? (that.getCurrency() == null) : this.currency.equals(that.getCurrency()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
                    && (this.cardUsed.equals(that.getCardUsed()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by the prime 1000003 and then XORs in the next field's hash. Field
        // order therefore matters, and a null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (currency == null) ? 0 : this.currency.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : this.code.hashCode();
        h *= 1000003;
        // cardUsed is hashed without a null check, relying on the constructor's guard.
        h ^= cardUsed.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BillData{"
                + "amount=" + amount + ", "
                + "currency=" + currency + ", "
                + "message=" + message + ", "
                + "code=" + code + ", "
                + "cardUsed=" + cardUsed
                + "}";
    }
}
