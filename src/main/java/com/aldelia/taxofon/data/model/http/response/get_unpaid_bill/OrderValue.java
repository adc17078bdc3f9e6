/*
 * Immutable order record holding an id, times, pickup, an optional destination, taxi and company,
 * with the JSON name on each getter. The constructor rejects a null times, pickup, taxi or
 * company, which lets equals and hashCode dereference those fields directly. Of the reference
 * fields, only destination is null-checked in equals and hashCode. Equality is tested against any
 * Order through its getters.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.trips.Taxi;
import com.aldelia.taxofon.data.model.http.response.trips.Times;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.annotations.SerializedName;

abstract class OrderValue extends Order {

    private final int id;
    private final Times times;
    private final Address2 pickup;
    private final Address2 destination;
    private final Taxi taxi;
    private final Company company;

    OrderValue(
            final int id,
            final Times times,
            final Address2 pickup,
            final Address2 destination,
            final Taxi taxi,
            final Company company) {
        this.id = id;
        // The checks run in parameter order, so when several arguments are null the message names
        // the first one. For example, a null times and a null taxi report "Null times".
        if (times == null) throw new NullPointerException("Null times");
        this.times = times;
        if (pickup == null) throw new NullPointerException("Null pickup");
        this.pickup = pickup;
        // Only destination may be null here. In UnpaidBillValue the same fields are all allowed to
        // be null.
        this.destination = destination;
        if (taxi == null) throw new NullPointerException("Null taxi");
        this.taxi = taxi;
        if (company == null) throw new NullPointerException("Null company");
        this.company = company;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return this.id;
    }

    @SerializedName("times")
    @Override
    public Times getTimes() {
        return this.times;
    }

    @SerializedName("pickup")
    @Override
    public Address2 getPickup() {
        return this.pickup;
    }

    @SerializedName("destination")
    @Override
    public Address2 getDestination() {
        return this.destination;
    }

    @SerializedName("taxi")
    @Override
    public Taxi getTaxi() {
        return this.taxi;
    }

    @SerializedName("company")
    @Override
    public Company getCompany() {
        return this.company;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Order) {
            Order that = (Order) o;
            // times, pickup, taxi and company are dereferenced without null checks, relying on the
            // constructor. If the other Order's getter returns null, equals simply returns false.
            return (this.id == that.getId())
                    && (this.times.equals(that.getTimes()))
                    && (this.pickup.equals(that.getPickup()))
                    && ((this.destination == null) ? (that.getDestination() == null) : this.destination.equals(that.getDestination()))
                    && (this.taxi.equals(that.getTaxi()))
                    && (this.company.equals(that.getCompany()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The raw id is XORed in, so an id of 0 leaves h at 1000003 after this step.
        h ^= this.id;
        h *= 1000003;
        h ^= times.hashCode();
        h *= 1000003;
        h ^= pickup.hashCode();
        h *= 1000003;
        // destination contributes 0 when null, matching equals, which treats two null destinations
        // as equal.
        h ^= (destination == null) ? 0 : this.destination.hashCode();
        h *= 1000003;
        h ^= taxi.hashCode();
        h *= 1000003;
        h ^= company.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Order{"
                + "id=" + id + ", "
                + "times=" + times + ", "
                + "pickup=" + pickup + ", "
                + "destination=" + destination + ", "
                + "taxi=" + taxi + ", "
                + "company=" + company
                + "}";
    }
}
