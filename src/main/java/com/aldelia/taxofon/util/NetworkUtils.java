/*
 * Both checks read the active network's NetworkInfo and differ only in whether a connection still
 * being set up counts.
 */
package com.aldelia.taxofon.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when a network is connected or connecting.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * True only when a network is connected and can pass data.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network gives null, and both checks then
        // return false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
