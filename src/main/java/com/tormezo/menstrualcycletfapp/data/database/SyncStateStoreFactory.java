/*
 * Builds SyncStateStore for dependency injection. get() pulls a Context from the wrapped provider
 * and calls newStore, so each call creates a new store; keeping one shared instance is up to the
 * holder of this factory.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class SyncStateStoreFactory implements Provider {

    private final Provider<Context> provider;

    public SyncStateStoreFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static SyncStateStoreFactory create(Provider<Context> provider) {
        return new SyncStateStoreFactory(provider);
    }

    public static SyncStateStore newStore(Context context) {
        SyncStateStore instance = 
        new SyncStateStore(context);
        return instance;
    }

    @Override
    public SyncStateStore get() {
        return newStore(provider.get());
    }
}
