/*
 * Holds an immutable set of trip timestamps as strings. created and finished are required, while
 * the third value may be null and is exposed as getWithClient under the JSON key with_client.
 */
package com.aldelia.taxofon.data.model.http.response.trips;

import com.google.gson.annotations.SerializedName;

abstract class TripTimesImpl extends Times {

  private final String created;
  private final String finished;
  /**
   * Stores the value that getWithClient returns. toString still prints it under the label pickup.
   */
  private final String pickup;

  TripTimesImpl(
      String created,
      String finished,
      String pickup) {
    // Rejects a null created or finished with a NullPointerException that names the field. pickup
    // has no such check, so it may be null.
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    if (finished == null) {
      throw new NullPointerException("Null finished");
    }
    this.finished = finished;
    this.pickup = pickup;
  }

  @SerializedName("created")
  @Override
  public String getCreated() {
    return created;
  }

  @SerializedName("finished")
  @Override
  public String getFinished() {
    return finished;
  }

  @SerializedName("with_client")
  @Override
  public String getWithClient() {
    return pickup;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Times) {
      Times that = (Times) o;
      // created and finished are compared directly because the constructor made them non-null. The
      // nullable third value needs the explicit null branch.
      return (this.created.equals(that.getCreated()))
           && (this.finished.equals(that.getFinished()))
           && ((this.pickup == null) ? (that.getWithClient() == null) : this.pickup.equals(that.getWithClient()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.created.hashCode();
    h *= 1000003;
    h ^= this.finished.hashCode();
    h *= 1000003;
    // A null third value adds 0, so times that differ only in whether it is null or hashes to 0
    // collide, while equals still tells them apart.
    h ^= (pickup == null) ? 0 : pickup.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Times{"
        + "created=" + created + ", "
        + "finished=" + finished + ", "
        + "pickup=" + pickup
        + "}";
  }

}
