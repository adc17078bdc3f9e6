/*
 * Value holder behind Taxi that groups one taxi entry: id, company, association, driver, car,
 * position, price, payment options and tariffs. The constructor requires company, driver, car and
 * distance and lets the rest be null. equals, hashCode and toString follow that split by guarding
 * only the nullable fields.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class TaxiValue extends Taxi {
	private final int id;
	private final Company company;
	private final Association association;
	private final Driver driver;
	private final Car car;
	private final Distance distance;
	private final Price price;
	private final List<PaymentOption> paymentOptions;
	private final List<Tariff> tariffs;

	/**
	 * Null checks run in field order, so when several are missing the exception names the first of
	 * company, driver, car and distance.
	 */
	TaxiValue(
			int id, Company company, Association association, Driver driver,
			Car car, Distance distance, Price price,
			List<PaymentOption> payments, List<Tariff> tariffs
	) {
		this.id = id;
		if ( company == null ) {
			throw new NullPointerException("Null company");
		}
		this.company = company;
		this.association = association;
		if ( driver == null ) {
			throw new NullPointerException("Null driver");
		}
		this.driver = driver;
		if ( car == null ) {
			throw new NullPointerException("Null car");
		}
		this.car = car;
		if ( distance == null ) {
			throw new NullPointerException("Null distance");
		}
		this.distance = distance;
		this.price = price;
		this.paymentOptions = payments;
		this.tariffs = tariffs;
	}

	@Override
	@SerializedName("association")
	public Association getAssociation() {
		return association;
	}

	@Override
	@SerializedName("car")
	public Car getCar() {
		return car;
	}

	@Override
	@SerializedName("company")
	public Company getCompany() {
		return company;
	}

	/**
	 * The distance field is published as getPosition under the JSON key position, and equals
	 * compares it against that getter.
	 */
	@Override
	@SerializedName("position")
	public Distance getPosition() {
		return distance;
	}

	@Override
	@SerializedName("driver")
	public Driver getDriver() {
		return driver;
	}

	@Override
	@SerializedName("id")
	public int getId() {
		return id;
	}

	/**
	 * The payments constructor argument is stored in paymentOptions and returned here under the
	 * JSON key payments.
	 */
	@Override
	@SerializedName("payments")
	public List<PaymentOption> getPayments() {
		return paymentOptions;
	}

	@Override
	@SerializedName("price")
	public Price getPrice() {
		return price;
	}

	@Override
	@SerializedName("tariffs")
	public List<Tariff> getTariffs() {
		return tariffs;
	}

	@Override
	public boolean equals(Object o) {
		if ( o == this ) {
			return true;
		}
		// Any Taxi is accepted. Nested values are compared with their own equals, and the two
		// lists are compared element by element in order.
		if ( o instanceof Taxi ) {
			Taxi that = (Taxi) o;
			return id == that.getId()
					&& company.equals(that.getCompany())
					&& (association == null ? that.getAssociation() == null : association.equals(that.getAssociation()))
					&& driver.equals(that.getDriver())
					&& car.equals(that.getCar())
					&& distance.equals(that.getPosition())
					&& (price == null ? that.getPrice() == null : price.equals(that.getPrice()))
					&& (paymentOptions == null ? that.getPayments() == null : paymentOptions.equals(that.getPayments()))
					&& (tariffs == null ? that.getTariffs() == null : tariffs.equals(that.getTariffs()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Fields are mixed in constructor order with the multiply-by-1000003-and-XOR scheme. id
		// goes in as its raw int, and nullable fields add 0 when absent.
		int hash = 1;
		hash *= 1000003;
		hash ^= id;
		hash *= 1000003;
		hash ^= company.hashCode();
		hash *= 1000003;
		hash ^= (association == null) ? 0 : association.hashCode();
		hash *= 1000003;
		hash ^= driver.hashCode();
		hash *= 1000003;
		hash ^= car.hashCode();
		hash *= 1000003;
		hash ^= distance.hashCode();
		hash *= 1000003;
		hash ^= (price == null) ? 0 : price.hashCode();
		hash *= 1000003;
		hash ^= (paymentOptions == null) ? 0 : paymentOptions.hashCode();
		hash *= 1000003;
		hash ^= (tariffs == null) ? 0 : tariffs.hashCode();
		return hash;
	}

	@Override
	public String toString() {
		// The label distance= here shows the value that getPosition returns.
		return "Taxi{id=" + id + ", company=" + company + ", association=" + association + ", driver=" + driver
				+ ", car=" + car + ", distance=" + distance + ", price=" + price
				+ ", paymentOptions=" + paymentOptions + ", tariffs=" + tariffs + "}";
	}
}
