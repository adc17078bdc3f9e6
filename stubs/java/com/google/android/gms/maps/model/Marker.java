// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (no Google Play services on the host): a marker
// kept by the stand-in GoogleMap, which draws it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {
    private final Runnable onChange;
    private final Runnable onRemove;
    private LatLng position;
    private float rotation;
    private boolean flat;
    private final Bitmap icon;
    private final float anchorU;
    private final float anchorV;

    /** Made by the stand-in GoogleMap; onChange redraws, onRemove takes it off the map. */
    public Marker(MarkerOptions options, Runnable onChange, Runnable onRemove) {
        this.position = options.position;
        this.rotation = options.rotation;
        this.icon = options.icon != null ? options.icon.bitmap : null;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
    }

    /**
     * Only stored: nothing in this class reads it, whereas Google Maps lays the marker flat on the
     * map.
     */
    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public void remove() {
        onRemove.run();
    }

    public Bitmap getIconBitmap() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
