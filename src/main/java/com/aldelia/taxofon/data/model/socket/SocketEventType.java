/*
 * Kinds of socket events. The first eleven map from hyphenated JSON names, while ERROR, CONNECTED
 * and UNKNOWN have no SerializedName, so Gson matches them only by their own names.
 */
package com.aldelia.taxofon.data.model.socket;

import com.google.gson.annotations.SerializedName;

public enum SocketEventType {

    @SerializedName("location") LOCATION,
    @SerializedName("order-accepted") ORDER_ACCEPTED,
    @SerializedName("order-finish") ORDER_FINISH,
    @SerializedName("order-technical") ORDER_TECHNICAL,
    @SerializedName("order-rejected") ORDER_REJECTED,
    @SerializedName("order-price") ORDER_PRICE,
    @SerializedName("order-with-client") ORDER_WITH_CLIENT,
    @SerializedName("order-restore") ORDER_RESTORE,
    @SerializedName("check-session") CHECK_SESSION,
    @SerializedName("fixed-price-cancelled") FIXED_PRICE_CANCELLED,
    @SerializedName("taxi-arrived-to-pickup-location") TAXI_ARRIVED_TO_PICKUP_LOCATION,
    ERROR,
    CONNECTED,
    UNKNOWN;

    /**
     * Replaces spaces with underscores before the lookup, so "order accepted" gives
     * ORDER_ACCEPTED, while the hyphenated "order-accepted" gives null. str must be non-null.
     */
    public static SocketEventType fromString(String str) {
        return getEnumFromString(SocketEventType.class, str.replace(" ", "_"));
    }

    /**
     * Trims and upper-cases the string, then looks it up with Enum.valueOf. It returns null for
     * null input or an unmatched name.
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
     * Reverses fromString's mapping: ORDER_FINISH prints as "ORDER FINISH", and fromString("ORDER
     * FINISH") returns ORDER_FINISH.
     */
    @Override
    public String toString() {
        return super.toString().replace("_", " ").toUpperCase();
    }

}
