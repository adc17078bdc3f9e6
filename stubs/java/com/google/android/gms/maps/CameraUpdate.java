// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (no Google Play services on the host): a change
// of camera the stand-in GoogleMap applies to its current position and size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(GoogleMap map, CameraPosition current);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
