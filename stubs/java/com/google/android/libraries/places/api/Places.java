// Stand-in for the Places SDK's Places entry point (the SDK is served by no registry here). The place list the
// clients answer from starts with a few addresses; the backend stand-in can replace it with setPlaces.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(place("p1", "Vabaduse väljak 10", "Vabaduse väljak 10, Tallinn, Estonia", 59.4339, 24.7441));
        PLACES.add(place("p2", "Narva maantee 7", "Narva maantee 7, Tallinn, Estonia", 59.4378, 24.7653));
        PLACES.add(place("p3", "Lennujaama tee 2", "Lennujaama tee 2, Tallinn, Estonia", 59.4165, 24.7990));
        PLACES.add(place("p4", "Raekoja plats 1", "Raekoja plats 1, Tartu, Estonia", 58.3806, 26.7225));
    }

    private Places() {
    }

    /**
     * Needs no initialize call and ignores the context, whereas the real SDK throws unless Places
     * was initialized first.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient(PLACES);
    }

    /** Hook for the backend stand-in: the places every client answers from. */
    public static void setPlaces(List<Place> places) {
        PLACES.clear();
        PLACES.addAll(places);
    }

    private static Place place(String id, String name, String address, double latitude, double longitude) {
        return Place.builder().setId(id).setName(name).setAddress(address).setLatLng(new LatLng(latitude, longitude)).build();
    }
}
