/*
 * Holds a car's number, type, brand, seat count, luggage count and year as an immutable value. The
 * constructor refuses null for the three strings, which lets equals and hashCode call their
 * methods without null checks. The three ints get no range check. Each getter carries the Gson
 * serialized name of its JSON key.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_Car extends Car {

    private final String number;
    private final String type;
    private final String brand;
    private final int seats;
    private final int luggage;
    private final int year;

    /**
     * The null checks run in parameter order, so when several strings are null, the message names
     * the first of number, type and brand.
     */
    AutoValue_Car(
            String number,
            String type,
            String brand,
            int seats,
            int luggage,
            int year) {
        if (number == null) {
            throw new NullPointerException("Null number");
        }
        this.number = number;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (brand == null) {
            throw new NullPointerException("Null brand");
        }
        this.brand = brand;
        this.seats = seats;
        this.luggage = luggage;
        this.year = year;
    }

    @SerializedName("number")
    @Override
    public String getNumber() {
        return number;
    }

    @SerializedName("type")
    @Override
    public String getType() {
        return type;
    }

    @SerializedName("brand")
    @Override
    public String getBrand() {
        return brand;
    }

    @SerializedName("seats")
    @Override
    public int getSeats() {
        return seats;
    }

    @SerializedName("luggage")
    @Override
    public int getLuggage() {
        return luggage;
    }

    @SerializedName("year")
    @Override
    public int getYear() {
        return year;
    }

    @Override
    public String toString() {
        return "Car{"
                + "number=" + number + ", "
                + "type=" + type + ", "
                + "brand=" + brand + ", "
                + "seats=" + seats + ", "
                + "luggage=" + luggage + ", "
                + "year=" + year
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Car, including other subclasses, and compares field by field through the
        // getters, so two objects with the same six values are equal whatever their concrete
        // class.
        if (o instanceof Car) {
            Car that = (Car) o;
            return (this.number.equals(that.getNumber()))
                    && (this.type.equals(that.getType()))
                    && (this.brand.equals(that.getBrand()))
                    && (this.seats == that.getSeats())
                    && (this.luggage == that.getLuggage())
                    && (this.year == that.getYear());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field, so the order of fields
        // changes the result; the ints are mixed in unchanged.
        int h = 1;
        h *= 1000003;
        h ^= this.number.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.brand.hashCode();
        h *= 1000003;
        h ^= this.seats;
        h *= 1000003;
        h ^= this.luggage;
        h *= 1000003;
        h ^= this.year;
        return h;
    }

}
