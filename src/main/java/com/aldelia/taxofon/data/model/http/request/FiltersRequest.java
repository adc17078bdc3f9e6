/*
 * Immutable value class behind Filters, holding seat bounds, luggage and card-payment flags, car
 * type, price class and payment methods. The constructor rejects a null seats or paymentMethods,
 * while the other strings may be null. equals and hashCode follow that split: the nullable fields
 * get null checks, and the two required ones are used directly.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class FiltersRequest extends Filters {

    private final String seats;
    private final String seatsUpperBound;
    private final boolean luggage;
    private final boolean hasCardPayment;
    private final String carType;
    private final String priceClass;
    private final List<String> paymentMethods;

    /**
     * seats and paymentMethods are required; seatsUpperBound, carType and priceClass may be null
     * and stay null. The list is stored as given, not copied, so later changes by the caller show
     * through getPaymentMethods.
     */
    FiltersRequest(String seats, String seatsUpperBound,
                   boolean luggage, boolean hasCardPayment,
                   String carType, String priceClass, List<String> paymentMethods) {
        if (seats == null) {
            throw new NullPointerException("Null seats");
        }
        this.seats = seats;
        this.seatsUpperBound = seatsUpperBound;
        this.luggage = luggage;
        this.hasCardPayment = hasCardPayment;
        this.carType = carType;
        this.priceClass = priceClass;
        if (paymentMethods == null) {
            throw new NullPointerException("Null paymentMethods");
        }
        this.paymentMethods = paymentMethods;
    }

    @Override
    @SerializedName("seats")
    public String getSeats() {
        return seats;
    }

    @Override
    @SerializedName("seats_upper_bound")
    public String getSeatsUpperBound() {
        return seatsUpperBound;
    }

    @Override
    @SerializedName("luggage")
    public boolean isLuggage() {
        return luggage;
    }

    @Override
    @SerializedName("has_card_payment")
    public boolean isHasCardPayment() {
        return hasCardPayment;
    }

    @Override
    @SerializedName("car_type")
    public String getCarType() {
        return carType;
    }

    @Override
    @SerializedName("price_class")
    public String getPriceClass() {
        return priceClass;
    }

    @Override
    @SerializedName("payment_methods")
    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Filters implementation through its getters, so this instance equals
        // another Filters class holding the same values. The two booleans are compared with ==.
        if (o instanceof Filters) {
            Filters that = (Filters) o;
            return seats.equals(that.getSeats())
                    && (seatsUpperBound == null ? that.getSeatsUpperBound() == null : seatsUpperBound.equals(that.getSeatsUpperBound()))
                    && luggage == that.isLuggage()
                    && hasCardPayment == that.isHasCardPayment()
                    && (carType == null ? that.getCarType() == null : carType.equals(that.getCarType()))
                    && (priceClass == null ? that.getPriceClass() == null : priceClass.equals(that.getPriceClass()))
                    && paymentMethods.equals(that.getPaymentMethods());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, in the same order as equals.
        // Null strings add 0, and booleans add 1231 for true or 1237 for false, the same values
        // Boolean.hashCode uses. As a result, two instances that are equal under equals always get
        // the same hash.
        int h = 1;
        h *= 1000003;
        h ^= seats.hashCode();
        h *= 1000003;
        h ^= seatsUpperBound == null ? 0 : seatsUpperBound.hashCode();
        h *= 1000003;
        h ^= luggage ? 1231 : 1237;
        h *= 1000003;
        h ^= hasCardPayment ? 1231 : 1237;
        h *= 1000003;
        h ^= carType == null ? 0 : carType.hashCode();
        h *= 1000003;
        h ^= priceClass == null ? 0 : priceClass.hashCode();
        h *= 1000003;
        h ^= paymentMethods.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The label reads Filters rather than the class name, and null fields print as null.
        return "Filters{seats=" + seats + ", seatsUpperBound=" + seatsUpperBound + ", luggage=" + luggage
                + ", hasCardPayment=" + hasCardPayment + ", carType=" + carType + ", priceClass=" + priceClass
                + ", paymentMethods=" + paymentMethods + "}";
    }
}
