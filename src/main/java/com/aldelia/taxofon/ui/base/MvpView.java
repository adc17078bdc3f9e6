package com.aldelia.taxofon.ui.base;

/**
 * Marker for the views a presenter drives.
 */
public interface MvpView {
}
