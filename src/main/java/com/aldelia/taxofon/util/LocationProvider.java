/*
 * Keeps one LocationProvider per process around the system LocationManager. getLocationUpdates
 * wraps a LocationListener in an RxJava 2 Observable that registers on subscription and
 * unregisters on dispose. getLastLocation scans the cached fix of every enabled provider and wraps
 * the newest in an already-completed Task.
 */
package com.aldelia.taxofon.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.Observable;

/**
 * Device location through Android's LocationManager. High-accuracy requests use the most accurate
 * enabled provider, others a coarse one.
 */
public class LocationProvider {

    private static LocationProvider instance;

    private final LocationManager locationManager;

    private LocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationProvider getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the shared instance from holding on to an activity
            // after it is gone.
            instance = new LocationProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Emits each new fix until disposed. Fails with a SecurityException without location
     * permission, and with an IllegalStateException when no provider is enabled.
     */
    @SuppressLint("MissingPermission")
    public Observable<Location> getLocationUpdates(LocationRequest request) {
        return Observable.create(emitter -> {
            Criteria criteria = new Criteria();
            // Any priority other than high accuracy, balanced or low power alike, asks for a
            // coarse provider.
            criteria.setAccuracy(request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
            // Passing true considers only enabled providers, so a null result means that none is
            // enabled.
            String provider = locationManager.getBestProvider(criteria, true);
            if (provider == null) {
                emitter.onError(new IllegalStateException("No location provider enabled"));
                return;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Updates come at the request's interval with no minimum distance, and are delivered
            // on the main looper, so items are emitted on the main thread.
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
            // Disposing the subscription removes the listener; without this, it would keep
            // receiving fixes.
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
        });
    }

    /**
     * The most recent fix any provider has, or null.
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp. A provider with no cached fix is
                // skipped, and if none has one, the task holds null.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return Tasks.forResult(last);
        } catch (SecurityException e) {
            // A missing permission becomes a failed Task instead of an exception thrown at the
            // caller.
            return Tasks.forException(e);
        }
    }
}
