/*
 * Value holder behind ResponseDataFindTaxi that keeps, in final fields, the trip distance, the
 * list of Taxi entries, error details, status, search id and whether a fixed price was asked.
 * Getters expose each field under its JSON key. equals, hashCode and toString cover all eight
 * fields.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ResponseDataValue extends ResponseDataFindTaxi {
	private final double tripDistance;
	private final List<Taxi> taxies;
	private final ApiError error;
	private final boolean status;
	private final ErrorCode errorCode;
	private final String errorMessage;
	private final int searchId;
	private final boolean fixedPriceAsked;

	ResponseDataValue(
			double tripDistance, List<Taxi> taxies, ApiError error, boolean status,
			ErrorCode errorCode, String errorMessage,
			int searchId, boolean fixedPriceAsked
	) {
		// No argument is checked, so every reference field, including the taxi list, may be null.
		// All later comparisons and hashes guard for that.
		this.tripDistance = tripDistance;
		this.taxies = taxies;
		this.error = error;
		this.status = status;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.searchId = searchId;
		this.fixedPriceAsked = fixedPriceAsked;
	}

	@Override
	@SerializedName("error")
	public ApiError getError() {
		return error;
	}

	/**
	 * The errorCode field is exposed as getCode under the JSON key code, and errorMessage is
	 * exposed as getMessage under message.
	 */
	@Override
	@SerializedName("code")
	public ErrorCode getCode() {
		return errorCode;
	}

	@Override
	@SerializedName("message")
	public String getMessage() {
		return errorMessage;
	}

	@Override
	@SerializedName("fixed_price_asked")
	public boolean getFixedPriceAsked() {
		return fixedPriceAsked;
	}

	@Override
	@SerializedName("search_id")
	public int getSearchId() {
		return searchId;
	}

	@Override
	@SerializedName("status")
	public boolean getStatus() {
		return status;
	}

	@Override
	@SerializedName("taxies")
	public List<Taxi> getTaxies() {
		return taxies;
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
		// Equality accepts any ResponseDataFindTaxi and compares through its getters. The taxi
		// list uses List.equals, so both element order and each Taxi's own equals matter.
		if ( o instanceof ResponseDataFindTaxi ) {
			ResponseDataFindTaxi that = (ResponseDataFindTaxi) o;
			return Double.doubleToLongBits(tripDistance) == Double.doubleToLongBits(that.getTripDistance())
					&& (taxies == null ? that.getTaxies() == null : taxies.equals(that.getTaxies()))
					&& (error == null ? that.getError() == null : error.equals(that.getError()))
					&& status == that.getStatus()
					&& (errorCode == null ? that.getCode() == null : errorCode.equals(that.getCode()))
					&& (errorMessage == null ? that.getMessage() == null : errorMessage.equals(that.getMessage()))
					&& searchId == that.getSearchId()
					&& fixedPriceAsked == that.getFixedPriceAsked();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same multiply-by-1000003-and-XOR scheme as the other value holders. searchId is
		// mixed in as its raw int, and null references add 0.
		int hash = 1;
		hash *= 1000003;
		// Signed zeros hash differently. 0.0 adds 0, while -0.0, with bits 0x8000000000000000,
		// adds 0x80000000 (-2147483648), which is consistent with equals.
		hash ^= (int) ((Double.doubleToLongBits(tripDistance) >>> 32) ^ Double.doubleToLongBits(tripDistance));
		hash *= 1000003;
		hash ^= (taxies == null) ? 0 : taxies.hashCode();
		hash *= 1000003;
		hash ^= (error == null) ? 0 : error.hashCode();
		hash *= 1000003;
		hash ^= status ? 1231 : 1237;
		hash *= 1000003;
		hash ^= (errorCode == null) ? 0 : errorCode.hashCode();
		hash *= 1000003;
		hash ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
		hash *= 1000003;
		hash ^= searchId;
		hash *= 1000003;
		hash ^= fixedPriceAsked ? 1231 : 1237;
		return hash;
	}

	@Override
	public String toString() {
		return "ResponseDataFindTaxi{tripDistance=" + tripDistance + ", taxies=" + taxies + ", error=" + error
				+ ", status=" + status + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage
				+ ", searchId=" + searchId + ", fixedPriceAsked=" + fixedPriceAsked + "}";
	}
}
