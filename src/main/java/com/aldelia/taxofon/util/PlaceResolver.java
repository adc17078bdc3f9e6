/*
 * Resolves a Places autocomplete prediction into an Address2 by fetching the place by its id, as a
 * Single that does the work once per subscription.
 */
package com.aldelia.taxofon.util;

import com.aldelia.taxofon.data.model.socket.Address2;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;

import io.reactivex.Single;

/**
 * Turns an address suggestion into a located address.
 */
public class PlaceResolver {

    /**
     * Fetches the suggested place and gives its address and coordinates. Blocks while it waits, so
     * it must be subscribed off the main thread.
     */
    public static Single<Address2> fetchPlaceLocation(PlacesClient placesClient, AutocompletePrediction prediction) {
        // fromCallable defers the fetch until subscription and turns any exception from the wait,
        // such as a failed fetch, into an error of the Single.
        return Single.fromCallable(() -> {
            FetchPlaceRequest request = FetchPlaceRequest.newInstance(prediction.getPlaceId(),
                    Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG));
            Place place = Tasks.await(placesClient.fetchPlace(request)).getPlace();
            return Address2.of(place.getAddress(), place.getLatLng().latitude, place.getLatLng().longitude);
        });
    }
}
