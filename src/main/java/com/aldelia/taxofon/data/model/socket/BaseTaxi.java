/*
 * Holds a taxi's driver and car details in final fields: an activity id, car number, company and
 * driver names, phone, token, driver position and tariffs. The constructor makes five references
 * required and leaves phone and tariffs optional. equals and hashCode rely on that split and skip
 * null checks on the required ones.
 */
package com.aldelia.taxofon.data.model.socket;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Tariff;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class BaseTaxi extends Taxi {
  private final int activityId;
  private final String carNumber;
  private final String companyName;
  private final String driverName;
  private final String driverPhoneNumber;
  private final String token;
  private final Address2 driverPosition;
  /**
   * Kept as passed in, not copied, and may be null.
   */
  private final List<Tariff> tariffs;

  BaseTaxi(
      int activityId,
      String carNumber,
      String companyName,
      String driverName,
      String driverPhoneNumber,
      String token,
      Address2 driverPosition,
      List<Tariff> tariffs) {
    // activityId is assigned before any check, but a failed check throws, so no half-built object
    // is returned. Checks run in field order, so the first null among carNumber, companyName,
    // driverName, token and driverPosition names the exception.
    this.activityId = activityId;
    if (carNumber == null) {
      throw new NullPointerException("Null carNumber");
    }
    this.carNumber = carNumber;
    if (companyName == null) {
      throw new NullPointerException("Null companyName");
    }
    this.companyName = companyName;
    if (driverName == null) {
      throw new NullPointerException("Null driverName");
    }
    this.driverName = driverName;
    // Optional, so a null phone number is accepted; equals and hashCode handle it with null-aware
    // branches.
    this.driverPhoneNumber = driverPhoneNumber;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (driverPosition == null) {
      throw new NullPointerException("Null driverPosition");
    }
    this.driverPosition = driverPosition;
    this.tariffs = tariffs;
  }

  @SerializedName("activity_id") @Override
  public int getActivityId() {
    return activityId;
  }

  @SerializedName("car_number") @Override
  public String getCarNumber() {
    return carNumber;
  }

  @SerializedName("company_name") @Override
  public String getCompanyName() {
    return companyName;
  }

  @SerializedName("driver_name") @Override
  public String getDriverName() {
    return driverName;
  }

  @SerializedName("driver_phone_number") @Override
  public String getDriverPhoneNumber() {
    return driverPhoneNumber;
  }

  @SerializedName("token") @Override
  public String getToken() {
    return token;
  }

  @SerializedName("driver_position") @Override
  public Address2 getDriverPosition() {
    return driverPosition;
  }

  @SerializedName("tariffs") @Override
  public List<Tariff> getTariffs() {
    return tariffs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Taxi) {
      Taxi that = (Taxi) o;
      // Required fields call equals directly, which works because the constructor rejected nulls;
      // the two optional fields use null-aware comparisons.
      return (this.activityId == that.getActivityId())
           && this.carNumber.equals(that.getCarNumber())
           && this.companyName.equals(that.getCompanyName())
           && this.driverName.equals(that.getDriverName())
           && ((this.driverPhoneNumber == null) ? (that.getDriverPhoneNumber() == null) : this.driverPhoneNumber.equals(that.getDriverPhoneNumber()))
           && this.token.equals(that.getToken())
           && this.driverPosition.equals(that.getDriverPosition())
           && ((this.tariffs == null) ? (that.getTariffs() == null) : this.tariffs.equals(that.getTariffs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= activityId;
    h$ *= 1000003;
    h$ ^= carNumber.hashCode();
    h$ *= 1000003;
    h$ ^= companyName.hashCode();
    h$ *= 1000003;
    h$ ^= driverName.hashCode();
    h$ *= 1000003;
    h$ ^= (driverPhoneNumber == null) ? 0 : driverPhoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= driverPosition.hashCode();
    h$ *= 1000003;
    h$ ^= (tariffs == null) ? 0 : tariffs.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The text labels activityId as taxiId and driverPhoneNumber as phoneNumber, so log lines show
    // those labels rather than the field names.
    return "Taxi{"
        + "taxiId=" + activityId + ", "
        + "carNumber=" + carNumber + ", "
        + "companyName=" + companyName + ", "
        + "driverName=" + driverName + ", "
        + "phoneNumber=" + driverPhoneNumber + ", "
        + "token=" + token + ", "
        + "driverPosition=" + driverPosition + ", "
        + "tariffs=" + tariffs
        + "}";
  }

}
