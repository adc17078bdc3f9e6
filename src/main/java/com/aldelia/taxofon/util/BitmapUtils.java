/*
 * Scales marker bitmaps, either fitted within a box or stretched to it.
 */
package com.aldelia.taxofon.util;

import android.graphics.Bitmap;

/**
 * Bitmap sizing for map markers.
 */
public class BitmapUtils {

    /**
     * Fits the bitmap inside width x height, keeping its proportions.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // The smaller scale factor keeps both sides inside the box: 200x100 into 50x50 gives
        // min(0.25, 0.5) = 0.25, so 50x25.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Max(1, ...) keeps a very thin side from rounding to zero pixels.
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * Scales the bitmap to exactly width x height.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
