/*
 * Holds a socket message payload in nineteen final fields: a position and bearing, distance and
 * time to the client, a range limit, cancel and rate flags, a fixed price, a path of addresses, a
 * nested Order and Taxi, three ids, two messages and an error code. Nothing is validated, so every
 * reference field may be null and primitives keep whatever was passed in. equals, hashCode and
 * toString cover all nineteen fields, and floating values are compared by bit pattern.
 */
package com.aldelia.taxofon.data.model.socket;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class BaseSocketData extends SocketData {
  private final boolean status;
  private final double latitude;
  private final double longitude;
  private final double rangeToClient;
  private final int timeToClient;
  private final int rangeLimit;
  private final boolean allowToCancelOrder;
  private final float bearing;
  private final double fixedPrice;
  /**
   * Kept as passed in, not copied, so changes to that list show through getPath and alter equals
   * and hashCode.
   */
  private final List<Address2> path;
  private final Order order;
  private final Taxi driver;
  private final int orderId;
  private final int taxiId;
  private final String message;
  private final boolean rate;
  private final String rateMessage;
  private final ErrorCode code;
  private final int offerId;

  /**
   * The parameter order orderId, offerId, taxiId differs from the field declaration order orderId,
   * taxiId, offerId; all three are int, so swapped arguments compile without error.
   */
  BaseSocketData(
      boolean status,
      double latitude,
      double longitude,
      double rangeToClient,
      int timeToClient,
      int rangeLimit,
      boolean allowToCancelOrder,
      float bearing,
      double fixedPrice,
      List<Address2> path,
      Order order,
      Taxi driver,
      int orderId,
      int offerId,
      int taxiId,
      String message,
      boolean rate,
      String rateMessage,
      ErrorCode code) {
    // No null checks here: path, order, driver, message, rateMessage and code may all be null,
    // unlike the required fields of BaseOrder and BaseTaxi.
    this.status = status;
    this.latitude = latitude;
    this.longitude = longitude;
    this.rangeToClient = rangeToClient;
    this.timeToClient = timeToClient;
    this.rangeLimit = rangeLimit;
    this.allowToCancelOrder = allowToCancelOrder;
    this.bearing = bearing;
    this.fixedPrice = fixedPrice;
    this.path = path;
    this.order = order;
    this.driver = driver;
    this.orderId = orderId;
    this.offerId = offerId;
    this.taxiId = taxiId;
    this.message = message;
    this.rate = rate;
    this.rateMessage = rateMessage;
    this.code = code;
  }

  @SerializedName("status") @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("latitude") @Override
  public double getLatitude() {
    return latitude;
  }

  @SerializedName("longitude") @Override
  public double getLongitude() {
    return longitude;
  }

  @SerializedName("range_to_client") @Override
  public double getRangeToClient() {
    return rangeToClient;
  }

  @SerializedName("time_to_client") @Override
  public int getTimeToClient() {
    return timeToClient;
  }

  @SerializedName("range_limit") @Override
  public int getRangeLimit() {
    return rangeLimit;
  }

  @SerializedName("allow_to_cancel_order") @Override
  public boolean getAllowToCancelOrder() {
    return allowToCancelOrder;
  }

  @SerializedName("bearing") @Override
  public float getBearing() {
    return bearing;
  }

  @SerializedName("fixed_price") @Override
  public double getFixedPrice() {
    return fixedPrice;
  }

  @SerializedName("path") @Override
  public List<Address2> getPath() {
    return path;
  }

  @SerializedName("order") @Override
  public Order getOrder() {
    return order;
  }

  @SerializedName("driver") @Override
  public Taxi getDriver() {
    return driver;
  }

  @SerializedName("order_id") @Override
  public int getOrderId() {
    return orderId;
  }

  @SerializedName("offer_id") @Override
  public int getOfferId() {
    return offerId;
  }

  @SerializedName("taxi_id") @Override
  public int getTaxiId() {
    return taxiId;
  }

  @SerializedName("message") @Override
  public String getMessage() {
    return message;
  }

  @SerializedName("rate") @Override
  public boolean getRate() {
    return rate;
  }

  @SerializedName("rate_message") @Override
  public String getRateMessage() {
    return rateMessage;
  }

  @SerializedName("code") @Override
  public ErrorCode getCode() {
    return code;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SocketData implementation is compared through its getters; the nested order and driver
    // use their own equals, which compare field by field when they are BaseOrder and BaseTaxi.
    if (o instanceof SocketData) {
      SocketData that = (SocketData) o;
      // Float and double fields match by bit pattern, so NaN equals NaN and 0.0 differs from -0.0;
      // bearing uses floatToIntBits and the doubles use doubleToLongBits.
      return (this.status == that.getStatus())
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
           && (Double.doubleToLongBits(this.rangeToClient) == Double.doubleToLongBits(that.getRangeToClient()))
           && (this.timeToClient == that.getTimeToClient())
           && (this.rangeLimit == that.getRangeLimit())
           && (this.allowToCancelOrder == that.getAllowToCancelOrder())
           && (Float.floatToIntBits(this.bearing) == Float.floatToIntBits(that.getBearing()))
           && (Double.doubleToLongBits(this.fixedPrice) == Double.doubleToLongBits(that.getFixedPrice()))
           && ((this.path == null) ? (that.getPath() == null) : this.path.equals(that.getPath()))
           && ((this.order == null) ? (that.getOrder() == null) : this.order.equals(that.getOrder()))
           && ((this.driver == null) ? (that.getDriver() == null) : this.driver.equals(that.getDriver()))
           && (this.orderId == that.getOrderId())
           && (this.offerId == that.getOfferId())
           && (this.taxiId == that.getTaxiId())
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.rate == that.getRate())
           && ((this.rateMessage == null) ? (that.getRateMessage() == null) : this.rateMessage.equals(that.getRateMessage()))
           && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses; with
    // status true the hash so far is 1000003 ^ 1231.
    h$ ^= status ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(rangeToClient) >>> 32) ^ Double.doubleToLongBits(rangeToClient);
    h$ *= 1000003;
    h$ ^= timeToClient;
    h$ *= 1000003;
    h$ ^= rangeLimit;
    h$ *= 1000003;
    h$ ^= allowToCancelOrder ? 1231 : 1237;
    h$ *= 1000003;
    // floatToIntBits already yields 32 bits, so bearing needs no high-to-low folding like the
    // doubles.
    h$ ^= Float.floatToIntBits(bearing);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(fixedPrice) >>> 32) ^ Double.doubleToLongBits(fixedPrice);
    h$ *= 1000003;
    h$ ^= (path == null) ? 0 : path.hashCode();
    h$ *= 1000003;
    h$ ^= (order == null) ? 0 : order.hashCode();
    h$ *= 1000003;
    h$ ^= (driver == null) ? 0 : driver.hashCode();
    h$ *= 1000003;
    h$ ^= orderId;
    h$ *= 1000003;
    h$ ^= offerId;
    h$ *= 1000003;
    h$ ^= taxiId;
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    h$ *= 1000003;
    h$ ^= rate ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (rateMessage == null) ? 0 : rateMessage.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The text is prefixed Data and lists every field; the nested order and driver print through
    // their own toString.
    return "Data{"
        + "status=" + status + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "rangeToClient=" + rangeToClient + ", "
        + "timeToClient=" + timeToClient + ", "
        + "rangeLimit=" + rangeLimit + ", "
        + "allowToCancelOrder=" + allowToCancelOrder + ", "
        + "bearing=" + bearing + ", "
        + "fixedPrice=" + fixedPrice + ", "
        + "path=" + path + ", "
        + "order=" + order + ", "
        + "driver=" + driver + ", "
        + "orderId=" + orderId + ", "
        + "offerId=" + offerId + ", "
        + "taxiId=" + taxiId + ", "
        + "message=" + message + ", "
        + "rate=" + rate + ", "
        + "rateMessage=" + rateMessage + ", "
        + "code=" + code
        + "}";
  }

}
