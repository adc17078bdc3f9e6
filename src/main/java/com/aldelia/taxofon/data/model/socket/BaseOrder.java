/*
 * Holds an order in final fields: pickup and destination addresses, distance, offer id, time and
 * timeout numbers, a state, and payment choices, with equality, hashing and text form over all
 * nine values. The constructor rejects a null pickup or state. equals and hashCode rely on that
 * and use those two fields without null checks.
 */
package com.aldelia.taxofon.data.model.socket;

import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class BaseOrder extends Order {
  /**
   * Never null after construction, while destinationPosition may be null.
   */
  private final Address2 pickupPosition;
  private final Address2 destinationPosition;
  private final int distance;
  private final int offerId;
  private final OrderState state;
  private final int time;
  private final int timeout;
  private final PaymentMethod confirmedPayment;
  /**
   * Stored as passed in, not copied, so later changes to the caller's list show through
   * getPaymentMethods and alter equals and hashCode.
   */
  private final List<PaymentMethod> paymentMethods;

  BaseOrder(
      Address2 pickupPosition,
      Address2 destinationPosition,
      int distance,
      int offerId,
      OrderState state,
      int time,
      int timeout,
      PaymentMethod confirmedPayment,
      List<PaymentMethod> paymentMethods) {
    // Checks run in declaration order, so when pickup and state are both null only the pickup
    // exception is raised; the message says pickup rather than pickupPosition.
    if (pickupPosition == null) {
      throw new NullPointerException("Null pickup");
    }
    this.pickupPosition = pickupPosition;
    this.destinationPosition = destinationPosition;
    this.distance = distance;
    this.offerId = offerId;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.time = time;
    this.timeout = timeout;
    this.confirmedPayment = confirmedPayment;
    this.paymentMethods = paymentMethods;
  }

  @SerializedName("pickup_position") @Override
  public Address2 getPickupPosition() {
    return pickupPosition;
  }

  @SerializedName("destination_position") @Override
  public Address2 getDestinationPosition() {
    return destinationPosition;
  }

  @SerializedName("distance") @Override
  public int getDistance() {
    return distance;
  }

  @SerializedName("offer_id") @Override
  public int getOfferId() {
    return offerId;
  }

  @SerializedName("state") @Override
  public OrderState getState() {
    return state;
  }

  @SerializedName("time") @Override
  public int getTime() {
    return time;
  }

  @SerializedName("timeout") @Override
  public int getTimeout() {
    return timeout;
  }

  @SerializedName("confirmed_payment") @Override
  public PaymentMethod getConfirmedPayment() {
    return confirmedPayment;
  }

  @SerializedName("payment_methods") @Override
  public List<PaymentMethod> getPaymentMethods() {
    return paymentMethods;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Order implementation and reads its values through getters, so another Order
    // subclass holding equal values compares equal from this side.
    if (o instanceof Order) {
      Order that = (Order) o;
      return this.pickupPosition.equals(that.getPickupPosition())
           && ((this.destinationPosition == null) ? (that.getDestinationPosition() == null) : this.destinationPosition.equals(that.getDestinationPosition()))
           && (this.distance == that.getDistance())
           && (this.offerId == that.getOfferId())
           && this.state.equals(that.getState())
           && (this.time == that.getTime())
           && (this.timeout == that.getTimeout())
           && ((this.confirmedPayment == null) ? (that.getConfirmedPayment() == null) : this.confirmedPayment.equals(that.getConfirmedPayment()))
           && ((this.paymentMethods == null) ? (that.getPaymentMethods() == null) : this.paymentMethods.equals(that.getPaymentMethods()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so field order matters, and
    // a null nullable field adds 0. Start: 1 * 1000003 = 1000003, then XOR with the pickup hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= pickupPosition.hashCode();
    h$ *= 1000003;
    h$ ^= (destinationPosition == null) ? 0 : destinationPosition.hashCode();
    h$ *= 1000003;
    h$ ^= distance;
    h$ *= 1000003;
    h$ ^= offerId;
    h$ *= 1000003;
    h$ ^= state.hashCode();
    h$ *= 1000003;
    h$ ^= time;
    h$ *= 1000003;
    h$ ^= timeout;
    h$ *= 1000003;
    h$ ^= (confirmedPayment == null) ? 0 : confirmedPayment.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentMethods == null) ? 0 : paymentMethods.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Prints pickupPosition and destinationPosition under the labels pickup and destination.
    return "Order{"
        + "pickup=" + pickupPosition + ", "
        + "destination=" + destinationPosition + ", "
        + "distance=" + distance + ", "
        + "offerId=" + offerId + ", "
        + "state=" + state + ", "
        + "time=" + time + ", "
        + "timeout=" + timeout + ", "
        + "confirmedPayment=" + confirmedPayment + ", "
        + "paymentMethods=" + paymentMethods
        + "}";
  }

}
