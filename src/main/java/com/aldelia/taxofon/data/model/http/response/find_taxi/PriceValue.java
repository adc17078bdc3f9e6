/*
 * Value holder behind Price that keeps nine pricing fields in final fields and exposes them
 * through getters tagged with their JSON keys. It defines value equality, hashing and a readable
 * toString over all of them. The constructor requires a currency name but allows a null price
 * class, so equals and hashCode dereference currencyName directly and guard only priceClass.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

abstract class PriceValue extends Price {
	private final boolean cardPayment;
	private final double startFee;
	private final double kmFee;
	private final double waitHourFee;
	private final String currencyName;
	private final String priceClass;
	private final double total;
	private final boolean fixedPriceIsAvailable;
	private final double paidArrivalFee;

	PriceValue(
			boolean cardPayment, double startFee, double kmFee, double waitHourFee, String currencyName,
			String priceClass, double total, boolean fixedPriceIsAvailable, double paidArrivalFee
	) {
		this.cardPayment = cardPayment;
		this.startFee = startFee;
		this.kmFee = kmFee;
		this.waitHourFee = waitHourFee;
		// currencyName is the one reference field that must be present. A null throws before the
		// object exists, which lets equals and hashCode call it without null checks.
		if ( currencyName == null ) {
			throw new NullPointerException("Null currencyName");
		}
		this.currencyName = currencyName;
		this.priceClass = priceClass;
		this.total = total;
		this.fixedPriceIsAvailable = fixedPriceIsAvailable;
		this.paidArrivalFee = paidArrivalFee;
	}

	@Override
	@SerializedName("card_payment")
	public boolean getCardPayment() {
		return cardPayment;
	}

	@Override
	@SerializedName("currency_name")
	public String getCurrencyName() {
		return currencyName;
	}

	@Override
	@SerializedName("fixed_price_is_available")
	public boolean getFixedPriceIsAvailable() {
		return fixedPriceIsAvailable;
	}

	@Override
	@SerializedName("km_fee")
	public double getKmFee() {
		return kmFee;
	}

	@Override
	@SerializedName("paid_arrival_fee")
	public double getPaidArrivalFee() {
		return paidArrivalFee;
	}

	@Override
	@SerializedName("price_class")
	public String getPriceClass() {
		return priceClass;
	}

	@Override
	@SerializedName("start_fee")
	public double getStartFee() {
		return startFee;
	}

	@Override
	@SerializedName("total")
	public double getTotal() {
		return total;
	}

	@Override
	@SerializedName("wait_hour_fee")
	public double getWaitHourFee() {
		return waitHourFee;
	}

	@Override
	public boolean equals(Object o) {
		if ( o == this ) {
			return true;
		}
		// Any Price is compared through its getters, not only another PriceValue. Doubles are
		// compared by bit pattern, so two NaN fees count as equal while 0.0 and -0.0 do not.
		if ( o instanceof Price ) {
			Price that = (Price) o;
			return cardPayment == that.getCardPayment()
					&& Double.doubleToLongBits(startFee) == Double.doubleToLongBits(that.getStartFee())
					&& Double.doubleToLongBits(kmFee) == Double.doubleToLongBits(that.getKmFee())
					&& Double.doubleToLongBits(waitHourFee) == Double.doubleToLongBits(that.getWaitHourFee())
					&& currencyName.equals(that.getCurrencyName())
					&& (priceClass == null ? that.getPriceClass() == null : priceClass.equals(that.getPriceClass()))
					&& Double.doubleToLongBits(total) == Double.doubleToLongBits(that.getTotal())
					&& fixedPriceIsAvailable == that.getFixedPriceIsAvailable()
					&& Double.doubleToLongBits(paidArrivalFee) == Double.doubleToLongBits(that.getPaidArrivalFee());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each field is mixed in by multiplying by 1000003 and XOR-ing in its hash, and int
		// overflow wraps. For example, with cardPayment true the first steps give 1 * 1000003 =
		// 1000003, then 1000003 ^ 1231 = 1001100. A false value would XOR in 1237 instead.
		int hash = 1;
		hash *= 1000003;
		hash ^= cardPayment ? 1231 : 1237;
		hash *= 1000003;
		// A double is hashed by XOR-ing the high and low halves of its bits. A startFee of 2.0 has
		// bits 0x4000000000000000, so it adds 0x40000000 (1073741824).
		hash ^= (int) ((Double.doubleToLongBits(startFee) >>> 32) ^ Double.doubleToLongBits(startFee));
		hash *= 1000003;
		hash ^= (int) ((Double.doubleToLongBits(kmFee) >>> 32) ^ Double.doubleToLongBits(kmFee));
		hash *= 1000003;
		hash ^= (int) ((Double.doubleToLongBits(waitHourFee) >>> 32) ^ Double.doubleToLongBits(waitHourFee));
		hash *= 1000003;
		hash ^= currencyName.hashCode();
		hash *= 1000003;
		// A missing price class adds 0, in step with the null-tolerant comparison in equals.
		hash ^= (priceClass == null) ? 0 : priceClass.hashCode();
		hash *= 1000003;
		hash ^= (int) ((Double.doubleToLongBits(total) >>> 32) ^ Double.doubleToLongBits(total));
		hash *= 1000003;
		hash ^= fixedPriceIsAvailable ? 1231 : 1237;
		hash *= 1000003;
		hash ^= (int) ((Double.doubleToLongBits(paidArrivalFee) >>> 32) ^ Double.doubleToLongBits(paidArrivalFee));
		return hash;
	}

	@Override
	public String toString() {
		return "Price{cardPayment=" + cardPayment + ", startFee=" + startFee + ", kmFee=" + kmFee
				+ ", waitHourFee=" + waitHourFee + ", currencyName=" + currencyName + ", priceClass=" + priceClass
				+ ", total=" + total + ", fixedPriceIsAvailable=" + fixedPriceIsAvailable
				+ ", paidArrivalFee=" + paidArrivalFee + "}";
	}
}
