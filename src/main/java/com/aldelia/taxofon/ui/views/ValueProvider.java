/*
 * Reads a filter view's current choice as a single string.
 */
package com.aldelia.taxofon.ui.views;

/**
 * A filter view that can tell its chosen value as text.
 */
public interface ValueProvider {

    String getValue();
}
