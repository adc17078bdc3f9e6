/*
 * Holds the values of a card payment record as final fields and gives PaymentData its getters,
 * value equality, hash code and text form. Instances are built through subclass constructors, and
 * the fields are not reassigned afterwards. The trademark list is kept as the reference that was
 * passed in. The @SerializedName names on the getters are the same JSON keys that the adapter in
 * $AutoValue_Data writes and reads.
 */
package com.aldelia.taxofon.data.model.socket.payment_method;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Modelo de dados do cartão.
 */
abstract class CardDataValue extends PaymentData {
    private final String contractor;
    private final String taxiCompany;
    private final String type;
    private final String logo;
    private final String last4Digits;
    private final String holderName;
    private final int year;
    private final int month;
    private final String displayTitle;
    private final List<Trademark> trademarks;

    /**
     * No argument is checked, so every reference field may be null, and year and month take any
     * int, including 0 when the JSON left them out.
     */
    CardDataValue(String contractor, String taxiCompany, String type, String logo, String last4Digits,
            String holderName, int year, int month, String displayTitle, List<Trademark> trademarks) {
        this.contractor = contractor;
        this.taxiCompany = taxiCompany;
        this.type = type;
        this.logo = logo;
        this.last4Digits = last4Digits;
        this.holderName = holderName;
        this.year = year;
        this.month = month;
        this.displayTitle = displayTitle;
        // The list is stored as given, so any later change a caller makes to it shows through
        // getTrademarks, equals and hashCode.
        this.trademarks = trademarks;
    }

    @Override
    @SerializedName("contractor")
    public String getContractor() {
        return contractor;
    }
    @Override
    @SerializedName("taxi_company")
    public String getTaxiCompany() {
        return taxiCompany;
    }
    @Override
    @SerializedName("type")
    public String getType() {
        return type;
    }
    @Override
    @SerializedName("logo")
    public String getLogo() {
        return logo;
    }
    @Override
    @SerializedName("last_4_digits")
    public String getLast4Digits() {
        return last4Digits;
    }
    @Override
    @SerializedName("holder_name")
    public String getHolderName() {
        return holderName;
    }
    @Override
    @SerializedName("year")
    public int getYear() {
        return year;
    }
    @Override
    @SerializedName("month")
    public int getMonth() {
        return month;
    }
    @Override
    @SerializedName("display_title")
    public String getDisplayTitle() {
        return displayTitle;
    }
    @Override
    @SerializedName("trademarks")
    public List<Trademark> getTrademarks() {
        return trademarks;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PaymentData through its getters, not just this class, so two
        // implementations holding the same values are equal. Each reference field is compared
        // null-safely, and the trademark lists are compared with List.equals, which is
        // order-sensitive.
        if (o instanceof PaymentData) {
            PaymentData that = (PaymentData) o;
            return (contractor == null ? that.getContractor() == null : contractor.equals(that.getContractor()))
                    && (taxiCompany == null ? that.getTaxiCompany() == null : taxiCompany.equals(that.getTaxiCompany()))
                    && (type == null ? that.getType() == null : type.equals(that.getType()))
                    && (logo == null ? that.getLogo() == null : logo.equals(that.getLogo()))
                    && (last4Digits == null ? that.getLast4Digits() == null : last4Digits.equals(that.getLast4Digits()))
                    && (holderName == null ? that.getHolderName() == null : holderName.equals(that.getHolderName()))
                    && year == that.getYear()
                    && month == that.getMonth()
                    && (displayTitle == null ? that.getDisplayTitle() == null : displayTitle.equals(that.getDisplayTitle()))
                    && (trademarks == null ? that.getTrademarks() == null : trademarks.equals(that.getTrademarks()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with null counting as 0; int overflow simply wraps. The fields are the ones equals
        // compares, so two CardDataValue objects that are equal get the same hash. year and month
        // are XORed in as raw ints, so a value of 0 leaves h unchanged at that step.
        int h = 1;
        h *= 1000003;
        h ^= contractor == null ? 0 : contractor.hashCode();
        h *= 1000003;
        h ^= taxiCompany == null ? 0 : taxiCompany.hashCode();
        h *= 1000003;
        h ^= type == null ? 0 : type.hashCode();
        h *= 1000003;
        h ^= logo == null ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= last4Digits == null ? 0 : last4Digits.hashCode();
        h *= 1000003;
        h ^= holderName == null ? 0 : holderName.hashCode();
        h *= 1000003;
        h ^= year;
        h *= 1000003;
        h ^= month;
        h *= 1000003;
        h ^= displayTitle == null ? 0 : displayTitle.hashCode();
        h *= 1000003;
        h ^= trademarks == null ? 0 : trademarks.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Some labels differ from the field names: type prints as cardType, last4Digits as
        // cardNumber and holderName as cardHolderName. The trademark list prints through its own
        // toString.
        return "Data{contractor=" + contractor + ", taxiCompany=" + taxiCompany + ", cardType=" + type + ", logo="
                + logo + ", cardNumber=" + last4Digits + ", cardHolderName=" + holderName + ", year=" + year
                + ", month=" + month + ", displayTitle=" + displayTitle + ", trademarks=" + trademarks + "}";
    }
}
