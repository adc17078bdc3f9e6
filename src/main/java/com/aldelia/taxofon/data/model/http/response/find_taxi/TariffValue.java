/*
 * Value holder behind Tariff with a required title, a float amount, a required unit and a main
 * flag. Getters carry the JSON keys. equals, hashCode and toString cover all four fields.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

abstract class TariffValue extends Tariff {
	private final String title;
	private final float amount;
	private final String unit;
	private final boolean main;

	TariffValue(String title, float amount, String unit, boolean main) {
		// Title and unit are rejected when null, so equals and hashCode use them without guards.
		if ( title == null ) {
			throw new NullPointerException("Null title");
		}
		this.title = title;
		this.amount = amount;
		if ( unit == null ) {
			throw new NullPointerException("Null unit");
		}
		this.unit = unit;
		this.main = main;
	}

	@Override
	@SerializedName("amount")
	public float getAmount() {
		return amount;
	}

	/**
	 * The main flag is mapped to the JSON key is_main.
	 */
	@Override
	@SerializedName("is_main")
	public boolean getMain() {
		return main;
	}

	@Override
	@SerializedName("title")
	public String getTitle() {
		return title;
	}

	@Override
	@SerializedName("unit")
	public String getUnit() {
		return unit;
	}

	@Override
	public boolean equals(Object o) {
		if ( o == this ) {
			return true;
		}
		if ( o instanceof Tariff ) {
			Tariff that = (Tariff) o;
			// The float amount is compared by bit pattern, so NaN equals NaN and 0.0f differs from
			// -0.0f. hashCode mixes in the same bits.
			return title.equals(that.getTitle())
					&& Float.floatToIntBits(amount) == Float.floatToIntBits(that.getAmount())
					&& unit.equals(that.getUnit())
					&& main == that.getMain();
		}
		return false;
	}

	@Override
	public int hashCode() {
		int hash = 1;
		hash *= 1000003;
		hash ^= title.hashCode();
		hash *= 1000003;
		hash ^= Float.floatToIntBits(amount);
		hash *= 1000003;
		hash ^= unit.hashCode();
		hash *= 1000003;
		hash ^= main ? 1231 : 1237;
		return hash;
	}

	@Override
	public String toString() {
		return "Tariff{title=" + title + ", amount=" + amount + ", unit=" + unit + ", main=" + main + "}";
	}
}
