/*
 * Holds a payment method's values as final fields and gives PaymentMethod its getters, value
 * equality, hash code and text form. Its constructor is the one place a null type is rejected, and
 * equals and hashCode rely on that rule.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import com.google.gson.annotations.SerializedName;

abstract class PaymentMethodValue extends PaymentMethod {
    private final int id;
    private final String type;
    private final boolean deletable;
    private final boolean expired;
    private final String title;
    private final String logo;
    private final PaymentData data;

    PaymentMethodValue(int id, String type, boolean deletable, boolean expired, String title, String logo,
            PaymentData data) {
        this.id = id;
        // A null type throws NullPointerException with the message Null type before the remaining
        // fields are set. title, logo and data, by contrast, may be null.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.deletable = deletable;
        this.expired = expired;
        this.title = title;
        this.logo = logo;
        this.data = data;
    }

    @Override
    @SerializedName("id")
    public int getId() {
        return id;
    }
    @Override
    @SerializedName("type")
    public String getType() {
        return type;
    }
    @Override
    @SerializedName("deletable")
    public boolean isDeletable() {
        return deletable;
    }
    @Override
    @SerializedName("expired")
    public boolean getExpired() {
        return expired;
    }
    @Override
    @SerializedName("title")
    public String getTitle() {
        return title;
    }
    @Override
    @SerializedName("logo")
    public String getLogo() {
        return logo;
    }
    @Override
    @SerializedName("data")
    public PaymentData getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PaymentMethod and compares through its getters. type needs no null guard
        // because the constructor forbids null. If the other object's getType returns null,
        // String.equals treats the pair as unequal.
        if (o instanceof PaymentMethod) {
            PaymentMethod that = (PaymentMethod) o;
            return id == that.getId()
                    && type.equals(that.getType())
                    && deletable == that.isDeletable()
                    && expired == that.getExpired()
                    && (title == null ? that.getTitle() == null : title.equals(that.getTitle()))
                    && (logo == null ? that.getLogo() == null : logo.equals(that.getLogo()))
                    && (data == null ? that.getData() == null : data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // Each boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses. A nested data object adds its own hashCode, such as the one in
        // CardDataValue.
        h ^= deletable ? 1231 : 1237;
        h *= 1000003;
        h ^= expired ? 1231 : 1237;
        h *= 1000003;
        h ^= title == null ? 0 : title.hashCode();
        h *= 1000003;
        h ^= logo == null ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= data == null ? 0 : data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // data prints through its own toString, so card data held in a CardDataValue shows up
        // nested as Data{...}.
        return "PaymentMethod{id=" + id + ", type=" + type + ", deletable=" + deletable + ", expired=" + expired
                + ", title=" + title + ", logo=" + logo + ", data=" + data + "}";
    }
}
