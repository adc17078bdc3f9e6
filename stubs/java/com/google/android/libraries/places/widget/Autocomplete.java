// Stand-in for the Places SDK's Autocomplete widget (the SDK is served by no registry here): reads the place a
// search screen answered with from the result intent.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    public static final String EXTRA_PLACE_ID = "places/id";
    public static final String EXTRA_PLACE_NAME = "places/name";
    public static final String EXTRA_PLACE_ADDRESS = "places/address";
    public static final String EXTRA_PLACE_LAT_LNG = "places/lat_lng";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return Place.builder()
                .setId(intent.getStringExtra(EXTRA_PLACE_ID))
                .setName(intent.getStringExtra(EXTRA_PLACE_NAME))
                .setAddress(intent.getStringExtra(EXTRA_PLACE_ADDRESS))
                .setLatLng((LatLng) intent.getParcelableExtra(EXTRA_PLACE_LAT_LNG))
                .build();
    }
}
