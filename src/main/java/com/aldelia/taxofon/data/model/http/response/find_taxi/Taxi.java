/*
 * Models one taxi offer, filled either from JSON through typeAdapter or from a socket message
 * through fromSocket. It also acts as a parent for an expandable RecyclerView, where each taxi is
 * a group whose only child is itself and which starts collapsed.
 */
package com.aldelia.taxofon.data.model.http.response.find_taxi;

import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public abstract class Taxi implements Parcelable, Parent<Taxi> {

    // Builds a taxi from a socket message; fields the message lacks get fixed defaults.
    public static Taxi fromSocket(com.aldelia.taxofon.data.model.socket.Taxi taxi) {
        // The socket message gives only the company name, so the id is 0, the logo and brand are
        // empty, and the company is visible, while the association built from the same name is
        // not.
        Company company = Company.create(0, taxi.getCompanyName(), "", "", true);
        Car car = Car.create(taxi.getCarNumber(), "", "", 0, 5, 1991);
        // The language list is null and the rating is 5.
        Driver driver = Driver.create(taxi.getDriverName(), taxi.getDriverPhoneNumber(), null, 5);
        Distance distance = Distance.fromAddress(taxi.getDriverPosition());
        Association association = Association.create(taxi.getCompanyName(), false);
        // payments and price are null, so code that uses taxis built here must handle null from
        // getPayments and getPrice.
        return new ParcelableTaxi(taxi.getActivityId(), company, association, driver, car, distance, null, null, taxi.getTariffs());
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("company")
    public abstract Company getCompany();

    @SerializedName("association")
    public abstract Association getAssociation();

    @SerializedName("driver")
    public abstract Driver getDriver();

    @SerializedName("car")
    public abstract Car getCar();

    @SerializedName("position")
    public abstract Distance getPosition();

    @SerializedName("payments")
    public abstract List<PaymentOption> getPayments();

    @SerializedName("price")
    public abstract Price getPrice();

    @SerializedName("tariffs")
    public abstract List<Tariff> getTariffs();

    public static TypeAdapter<Taxi> typeAdapter(Gson gson) {
        return new $AutoValue_Taxi.GsonTypeAdapter(gson);
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }

    // A single taxi forms a group holding only itself.
    @Override
    public List<Taxi> getChildList() {
        // A fresh list is built on each call, so changes made to the returned list do not carry
        // over to the next call.
        List<Taxi> list = new ArrayList<>();
        list.add(this);
        return list;
    }
}
