/*
 * Holds a trip's thirteen values in final fields and implements Trip's getters, value equality,
 * hashing and toString over them. The constructor rejects a null state, time, pickup or company.
 * equals and hashCode depend on that and call those four without null checks, while the other
 * reference fields are compared and hashed in a null-tolerant way. The nested Builder gathers
 * values one setter at a time, and build() checks the required ones before it creates a
 * ParcelTrip.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Company;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Feedback;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Rating;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.google.gson.annotations.SerializedName;

abstract class TripValue extends Trip {
  private final int id;
  private final OrderState state;
  /**
   * This field is named time but is exposed through getTimes and the "times" JSON key.
   */
  private final Times time;
  private final Address2 pickup;
  private final Address2 destination;
  private final Address2 dropout;
  private final Taxi taxi;
  private final Company company;
  private final Payment payment;
  private final String snapshot;
  private final Rating rating;
  private final Feedback feedback;
  private final String fixedPriceSum;

  /**
   * Throws NullPointerException naming the first required value that is null. id is a primitive
   * and needs no check, and destination, dropout, taxi, payment, snapshot, rating, feedback and
   * fixedPriceSum may all be null.
   */
  TripValue(
      final int id, final OrderState state, final Times time,
      final Address2 pickup,
      final Address2 destination, final Address2 dropout,
      final Taxi taxi, final Company company, final Payment payment,
      final String snapshot, final Rating rating,
      final Feedback feedback,
      final String fixedPriceSum) {
    this.id = id;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
    if (pickup == null) {
      throw new NullPointerException("Null pickup");
    }
    this.pickup = pickup;
    // The optional references are stored exactly as given, null included.
    this.destination = destination;
    this.dropout = dropout;
    this.taxi = taxi;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    this.payment = payment;
    this.snapshot = snapshot;
    this.rating = rating;
    this.feedback = feedback;
    this.fixedPriceSum = fixedPriceSum;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return this.id;
  }

  @SerializedName("state")
  @Override
  public OrderState getState() {
    return this.state;
  }

  @SerializedName("times")
  @Override
  public Times getTimes() {
    return this.time;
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

  @SerializedName("dropout")
  @Override
  public Address2 getDropout() {
    return this.dropout;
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

  @SerializedName("payment")
  @Override
  public Payment getPayment() {
    return this.payment;
  }

  @SerializedName("snapshot")
  @Override
  public String getSnapshot() {
    return this.snapshot;
  }

  @SerializedName("rating")
  @Override
  public Rating getRating() {
    return this.rating;
  }

  @SerializedName("feedback")
  @Override
  public Feedback getFeedback() {
    return this.feedback;
  }

  @SerializedName("fixed_price_sum")
  @Override
  public String getFixedPriceSum() {
    return this.fixedPriceSum;
  }

  /**
   * Lists every field under the label Trip, and string concatenation prints a null field as
   * "null".
   */
  @Override
  public String toString() {
    return "Trip{"
        + "id=" + this.id + ", "
        + "state=" + this.state + ", "
        + "time=" + this.time + ", "
        + "pickup=" + this.pickup + ", "
        + "destination=" + this.destination + ", "
        + "dropout=" + this.dropout + ", "
        + "taxi=" + this.taxi + ", "
        + "company=" + this.company + ", "
        + "payment=" + this.payment + ", "
        + "snapshot=" + this.snapshot + ", "
        + "rating=" + this.rating + ", "
        + "feedback=" + this.feedback + ", "
        + "fixedPriceSum=" + this.fixedPriceSum
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A Trip of any concrete class is equal when its getters return equal values. The four
    // required fields are called directly because the constructor guarantees they are not null,
    // and every other reference uses the null-or-equals pattern.
    if (o instanceof Trip) {
      Trip that = (Trip) o;
      return (this.id == that.getId())
          && (this.state.equals(that.getState()))
          && (this.time.equals(that.getTimes()))
          && (this.pickup.equals(that.getPickup()))
          && (this.destination == null ? that.getDestination() == null : this.destination.equals(that.getDestination()))
          && (this.dropout == null ? that.getDropout() == null : this.dropout.equals(that.getDropout()))
          && (this.taxi == null ? that.getTaxi() == null : this.taxi.equals(that.getTaxi()))
          && (this.company.equals(that.getCompany()))
          && (this.payment == null ? that.getPayment() == null : this.payment.equals(that.getPayment()))
          && (this.snapshot == null ? that.getSnapshot() == null : this.snapshot.equals(that.getSnapshot()))
          && (this.rating == null ? that.getRating() == null : this.rating.equals(that.getRating()))
          && (this.feedback == null ? that.getFeedback() == null : this.feedback.equals(that.getFeedback()))
          && (this.fixedPriceSum == null ? that.getFixedPriceSum() == null : this.fixedPriceSum.equals(that.getFixedPriceSum()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same set equals uses, multiplies by 1000003 and then
    // XORs in that field's hash, with a null field adding 0. Int overflow simply wraps. For id 5
    // this gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006 before the state is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.time.hashCode();
    h *= 1000003;
    h ^= this.pickup.hashCode();
    h *= 1000003;
    h ^= (this.destination == null) ? 0 : this.destination.hashCode();
    h *= 1000003;
    h ^= (this.dropout == null) ? 0 : this.dropout.hashCode();
    h *= 1000003;
    h ^= (this.taxi == null) ? 0 : this.taxi.hashCode();
    h *= 1000003;
    h ^= this.company.hashCode();
    h *= 1000003;
    h ^= (this.payment == null) ? 0 : this.payment.hashCode();
    h *= 1000003;
    h ^= (this.snapshot == null) ? 0 : this.snapshot.hashCode();
    h *= 1000003;
    h ^= (this.rating == null) ? 0 : this.rating.hashCode();
    h *= 1000003;
    h ^= (this.feedback == null) ? 0 : this.feedback.hashCode();
    h *= 1000003;
    h ^= (this.fixedPriceSum == null) ? 0 : this.fixedPriceSum.hashCode();
    return h;
  }

  /**
   * Fields stay null until they are set. id is a boxed Integer so build() can tell an unset id
   * from 0.
   */
  static class Builder extends Trip.Builder {
    private Integer id;
    private OrderState state;
    private Times time;
    private Address2 pickup;
    private Address2 destination;
    private Address2 dropout;
    private Taxi taxi;
    private Company company;
    private Payment payment;
    private String fixedPriceSum;
    private Rating rating;
    private Feedback feedback;
    private String snapshot;

    Builder() {
    }

    /**
     * Autoboxing marks id as set even when the value is 0.
     */
    public Trip.Builder setId(int id) {
      this.id = id;
      return this;
    }

    public Trip.Builder setState(OrderState state) {
      // The required setters reject null at once, and build() still checks them so that setters
      // never called are caught too.
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }

    public Trip.Builder setTimes(Times time) {
      if (time == null) {
        throw new NullPointerException("Null time");
      }
      this.time = time;
      return this;
    }

    public Trip.Builder setPickup(Address2 pickup) {
      if (pickup == null) {
        throw new NullPointerException("Null pickup");
      }
      this.pickup = pickup;
      return this;
    }

    public Trip.Builder setDestination(Address2 destination) {
      this.destination = destination;
      return this;
    }

    public Trip.Builder setDropout(Address2 dropout) {
      this.dropout = dropout;
      return this;
    }

    public Trip.Builder setTaxi(Taxi taxi) {
      this.taxi = taxi;
      return this;
    }

    public Trip.Builder setCompany(Company company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }

    public Trip.Builder setPayment(Payment payment) {
      this.payment = payment;
      return this;
    }

    public Trip.Builder setFixedPriceSum(String sum) {
      this.fixedPriceSum = sum;
      return this;
    }

    public Trip.Builder setRating(Rating rating) {
      this.rating = rating;
      return this;
    }

    public Trip.Builder setFeedback(Feedback feedback) {
      this.feedback = feedback;
      return this;
    }

    public Trip.Builder setSnapshot(String snapshot) {
      this.snapshot = snapshot;
      return this;
    }

    public Trip build() {
      // Appends the name of each unset required value with a leading space. With only id and time
      // set, missing becomes " state pickup company", and the exception reads "Missing required
      // properties: state pickup company".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (this.pickup == null) {
        missing += " pickup";
      }
      if (this.company == null) {
        missing += " company";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id cannot fail here because the check above rejects a missing id. The result is a
      // ParcelTrip, so a built trip can go straight into a Parcel.
      return new ParcelTrip(
          this.id,
          this.state,
          this.time,
          this.pickup,
          this.destination,
          this.dropout,
          this.taxi,
          this.company,
          this.payment,
          this.snapshot,
          this.rating,
          this.feedback,
          this.fixedPriceSum
      );
    }
  }

}
