/*
 * Defines the public shape of the payments action response: a status flag and a
 * TransactionsResponse payload. It can be parcelled, and it exposes the Gson adapter that
 * serialises it.
 */
package com.aldelia.taxofon.data.model.http.response.transactions;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public abstract class ActionResponsePayments implements Parcelable {

	@SerializedName("status")
	public abstract boolean getStatus();

	@SerializedName("data")
	public abstract TransactionsResponse getData();

	/**
	 * Returns a new GsonTypeAdapter bound to the given Gson, which resolves the nested field
	 * adapters from it.
	 */
	public static TypeAdapter<ActionResponsePayments> typeAdapter(Gson gson) {
		return new AbstractActionResponsePayments.GsonTypeAdapter(gson);
	}
}
