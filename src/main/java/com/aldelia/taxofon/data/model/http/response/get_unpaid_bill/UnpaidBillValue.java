/*
 * Immutable record of one unpaid bill: a trip id, a bank-transfer flag, times, pickup and
 * destination addresses, taxi, company, bill details and a list of payment methods. Its getters
 * carry the JSON names and supply the values that the Gson adapter in $AutoValue_UnpaidBill writes
 * out. That class's constructor forwards its nine arguments here. Unlike OrderValue, no field is
 * checked for null, so every reference field is compared and hashed in a null-safe way.
 */
package com.aldelia.taxofon.data.model.http.response.get_unpaid_bill;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.trips.Taxi;
import com.aldelia.taxofon.data.model.http.response.trips.Times;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class UnpaidBillValue extends UnpaidBill {

    private final int id;
    private final boolean bankTransfer;
    private final Times times;
    private final Address2 pickup;
    private final Address2 destination;
    private final Taxi taxi;
    private final Company company;
    private final BillData billData;
    /**
     * The list is kept by reference, with no copy made here. A list mutated after construction
     * therefore changes equals and hashCode, which matters if the bill is used as a map key.
     */
    private final List<PaymentMethod> paymentMethods;

    UnpaidBillValue(
            final int id,
            final boolean bankTransfer,
            final Times times,
            final Address2 pickup,
            final Address2 destination,
            final Taxi taxi,
            final Company company,
            final BillData billData,
            final List<PaymentMethod> paymentMethods) {
        // No null checks are made: any reference argument may be null, which matches the nulls the
        // Gson read leaves for absent or null keys.
        this.id = id;
        this.bankTransfer = bankTransfer;
        this.times = times;
        this.pickup = pickup;
        this.destination = destination;
        this.taxi = taxi;
        this.company = company;
        this.billData = billData;
        this.paymentMethods = paymentMethods;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return this.id;
    }

    @SerializedName("bank_transfer")
    @Override
    public boolean getBankTransfer() {
        return this.bankTransfer;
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

    @SerializedName("bill_data")
    @Override
    public BillData getBillData() {
        return this.billData;
    }

    @SerializedName("payment_methods")
    @Override
    public List<PaymentMethod> getPaymentMethods() {
        return this.paymentMethods;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UnpaidBill) {
            UnpaidBill that = (UnpaidBill) o;
            // Primitive fields are compared first with ==. Each reference field matches null only
            // when the other side is also null, and otherwise uses its own equals. For
            // paymentMethods this is List.equals, so element order and each element's equals both
            // matter.
            return (this.id == that.getId())
                    && (this.bankTransfer == that.getBankTransfer())
                    && ((this.times == null) ? (that.getTimes() == null) : this.times.equals(that.getTimes()))
                    && ((this.pickup == null) ? (that.getPickup() == null) : this.pickup.equals(that.getPickup()))
                    && ((this.destination == null) ? (that.getDestination() == null) : this.destination.equals(that.getDestination()))
                    && ((this.taxi == null) ? (that.getTaxi() == null) : this.taxi.equals(that.getTaxi()))
                    && ((this.company == null) ? (that.getCompany() == null) : this.company.equals(that.getCompany()))
                    && ((this.billData == null) ? (that.getBillData() == null) : this.billData.equals(that.getBillData()))
                    && ((this.paymentMethods == null) ? (that.getPaymentMethods() == null) : this.paymentMethods.equals(that.getPaymentMethods()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // For example, id 7 turns 1000003 (0xF4243) into 0xF4244, which is 1000004, because only
        // the low three bits differ.
        h ^= this.id;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= this.bankTransfer ? 1231 : 1237;
        h *= 1000003;
        h ^= (times == null) ? 0 : this.times.hashCode();
        h *= 1000003;
        h ^= (pickup == null) ? 0 : this.pickup.hashCode();
        h *= 1000003;
        h ^= (destination == null) ? 0 : this.destination.hashCode();
        h *= 1000003;
        h ^= (taxi == null) ? 0 : this.taxi.hashCode();
        h *= 1000003;
        h ^= (company == null) ? 0 : this.company.hashCode();
        h *= 1000003;
        h ^= (billData == null) ? 0 : this.billData.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order, so the same payment methods in a different order
        // give a different hash, consistent with equals.
        h ^= (paymentMethods == null) ? 0 : this.paymentMethods.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Every field is printed through string concatenation, so nested objects appear via their
        // own toString and null fields print as "null".
        return "UnpaidBill{"
                + "id=" + id + ", "
                + "bankTransfer=" + bankTransfer + ", "
                + "times=" + times + ", "
                + "pickup=" + pickup + ", "
                + "destination=" + destination + ", "
                + "taxi=" + taxi + ", "
                + "company=" + company + ", "
                + "billData=" + billData + ", "
                + "paymentMethods=" + paymentMethods
                + "}";
    }
}
