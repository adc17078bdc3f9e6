/*
 * Sends a plain INTERNET_REGAINED broadcast for every intent it receives while a network is
 * connected or still connecting. Nothing is sent while offline, and each later change sends it
 * again.
 */
package com.aldelia.taxofon.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for connectivity changes and, when a network is connected again, broadcasts
 * "INTERNET_REGAINED" for the screens that wait for it.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected(context)) {
            context.sendBroadcast(new Intent("INTERNET_REGAINED"));
        }
    }
}
