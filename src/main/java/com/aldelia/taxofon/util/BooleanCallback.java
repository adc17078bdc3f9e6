/*
 * A single-method callback that reports a true or false result.
 */
package com.aldelia.taxofon.util;

public interface BooleanCallback {
    void onResult(boolean result);
}
