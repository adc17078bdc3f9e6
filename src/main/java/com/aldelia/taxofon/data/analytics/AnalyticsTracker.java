/*
 * Sends analytics events through FirebaseAnalytics, lower-casing names and turning spaces into
 * underscores before sending.
 */
package com.aldelia.taxofon.data.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

    private FirebaseAnalytics analytics;

    public AnalyticsTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void logEvent(String eventName) {
        // An event named "Ride Booked" is logged as "ride_booked", with no parameters.
        String lowerCaseEvent = eventName.toLowerCase().replace(" ", "_");

        analytics.logEvent(lowerCaseEvent, null);
    }

    public void logEventWithParameter(String eventName, String parameterName, Object param) {
        // Only the parameter name is reshaped; eventName goes out unchanged, and a value that is
        // neither Boolean nor String leaves the bundle empty.
        String lowerCaseEvent = parameterName.toLowerCase().replace(" ", "_");

        Bundle bundle = new Bundle();
        if (param instanceof Boolean) {
            bundle.putBoolean(lowerCaseEvent, (Boolean) param);
        } else if (param instanceof String) {
            bundle.putString(lowerCaseEvent, (String) param);
        }
        analytics.logEvent(eventName, bundle);
    }
}
