// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (no Google Play services on the host).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
