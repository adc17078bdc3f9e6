/*
 * Value holder behind TripData with a required start location, an optional destination, both of
 * type Address2, and a trip distance. Getters carry the JSON keys. equals, hashCode and toString
 * cover all three fields and guard only destination for null.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.gson.annotations.SerializedName;

abstract class TripDataValue extends TripData {
	private final Address2 location;
	private final Address2 destination;
	private final double tripDistance;

	TripDataValue(Address2 location, Address2 destination, double tripDistance) {
		// Only location is checked. destination may be null, and tripDistance is a primitive.
		if ( location == null ) {
			throw new NullPointerException("Null location");
		}
		this.location = location;
		this.destination = destination;
		this.tripDistance = tripDistance;
	}

	@Override
	@SerializedName("destination")
	public Address2 getDestination() {
		return destination;
	}

	@Override
	@SerializedName("location")
	public Address2 getLocation() {
		return location;
	}

	@Override
	@SerializedName("trip_distance")
	public double getTripDistance() {
		return tripDistance;
	}

	@Override
	public boolean equals(Object o) {
		if ( o == this ) {
			return true;
		}
		// Any TripData is compared through its getters. The distance is matched by bit pattern, so
		// NaN equals NaN while 0.0 and -0.0 differ.
		if ( o instanceof TripData ) {
			TripData that = (TripData) o;
			return location.equals(that.getLocation())
					&& (destination == null ? that.getDestination() == null : destination.equals(that.getDestination()))
					&& Double.doubleToLongBits(tripDistance) == Double.doubleToLongBits(that.getTripDistance());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int hash = 1;
		hash *= 1000003;
		hash ^= location.hashCode();
		hash *= 1000003;
		// A missing destination adds 0, matching the null-tolerant check in equals.
		hash ^= (destination == null) ? 0 : destination.hashCode();
		hash *= 1000003;
		// Final mix of the distance. For example, 2.0 has bits 0x4000000000000000 and adds
		// 0x40000000 after the halves are folded together.
		hash ^= (int) ((Double.doubleToLongBits(tripDistance) >>> 32) ^ Double.doubleToLongBits(tripDistance));
		return hash;
	}

	@Override
	public String toString() {
		return "TripData{location=" + location + ", destination=" + destination + ", tripDistance=" + tripDistance
				+ "}";
	}
}
