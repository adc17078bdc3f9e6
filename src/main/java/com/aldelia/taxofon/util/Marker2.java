/*
 * A methodless interface with one empty implementation, DefaultMarker.
 */
package com.aldelia.taxofon.util;

/**
 * How a moving map marker is styled; DefaultMarker keeps the marker as it is.
 */
public interface Marker2 {

    class DefaultMarker implements Marker2 {
    }
}
