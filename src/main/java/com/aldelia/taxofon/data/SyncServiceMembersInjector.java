/*
 * A Dagger members injector that sets a SyncService's dataManager field to a value taken from its
 * provider when injectMembers runs.
 */
package com.aldelia.taxofon.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncServiceMembersInjector implements MembersInjector<SyncService> {
    private final Provider<DataManager> dataManagerProvider;

    public SyncServiceMembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(SyncService instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectDataManager(SyncService instance, DataManager dataManager) {
        // Writes the field directly, so SyncService must keep dataManager non-private and in this
        // package.
        instance.dataManager = dataManager;
    }
}
