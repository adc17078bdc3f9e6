/*
 * Background service holding an injected DataManager; onBind returns null, so no binding client
 * receives a binder.
 */
package com.aldelia.taxofon.data;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service; SyncServiceMembersInjector sets its DataManager.
 */
public class SyncService extends Service {

    DataManager dataManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
