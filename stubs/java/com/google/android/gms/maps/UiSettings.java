// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (no Google Play services on the host): keeps the
// switches; the stand-in map has no rotate, tilt, location button or toolbar to show.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean rotateGesturesEnabled = true;
    boolean tiltGesturesEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    /**
     * Only stores the flag, unlike Google Maps, which switches that map control itself.
     */
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
