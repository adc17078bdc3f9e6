package com.aldelia.taxofon.data;

import d.b_2;

public final class SyncServiceMembersInjector implements b_2<SyncService> {
    /**
     * Assigns the field directly, so SyncService.dataManager must stay visible to this package.
     */
    public static void injectDataManager(SyncService instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
