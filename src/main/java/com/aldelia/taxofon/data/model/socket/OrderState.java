/*
 * Order states as sent in socket JSON, each one matched by its SerializedName. The static helpers
 * map between these constants and display text.
 */
package com.aldelia.taxofon.data.model.socket;

import com.google.gson.annotations.SerializedName;

public enum OrderState {

    @SerializedName("OFFERED") OFFERED,
    @SerializedName("ACCEPTED") ACCEPTED,
    @SerializedName("CLIENT_TAKEN") CLIENT_TAKEN,
    @SerializedName("DONE") DONE,
    @SerializedName("TIMEOUT") TIMEOUT,
    @SerializedName("CANCELED") CANCELED,
    @SerializedName("REJECTED") REJECTED,
    /**
     * The wire value CLIENT_DID_NOT_SHOWN maps to the constant CLIENT_DID_NOT_SHOW, so lookups by
     * Java name must use the shorter form.
     */
    @SerializedName("CLIENT_DID_NOT_SHOWN") CLIENT_DID_NOT_SHOW,
    @SerializedName("TAXI_TECHNICAL_PROBLEM") TAXI_TECHNICAL_PROBLEM,
    @SerializedName("IGNORED") IGNORED,
    @SerializedName("WITH_CLIENT") WITH_CLIENT,
    @SerializedName("OFFER_ACCEPTED") OFFER_ACCEPTED,
    @SerializedName("AVAILABLE") AVAILABLE,
    @SerializedName("BUSY") BUSY,
    @SerializedName("CHARGE_TOLLS") CHARGE_TOLLS;

    public static SocketEventType fromString(String str) {
        return getEnumFromString(SocketEventType.class, str.replace(" ", "_"));
    }

    /**
     * Trims and upper-cases the input before Enum.valueOf, so " done " gives DONE. It returns null
     * instead of throwing when the class or string is null or when no constant matches.
     */
    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String string) {
        if (c != null && string != null) {
            try {
                return Enum.valueOf(c, string.trim().toUpperCase());
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Turns underscores into spaces, so CHARGE_TOLLS prints as "CHARGE TOLLS"; name() still
     * returns the underscore form.
     */
    @Override
    public String toString() {
        return super.toString().replace("_", " ").toUpperCase();
    }

}
