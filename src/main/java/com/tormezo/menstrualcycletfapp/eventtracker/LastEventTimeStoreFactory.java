/*
 * A Provider that builds LastEventTimeStore from a context provider. get makes a new store on
 * every call, and the factory keeps no instance of its own.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.content.Context;

import javax.inject.Provider;

public final class LastEventTimeStoreFactory implements Provider<LastEventTimeStore> {

    private final Provider<Context> contextProvider;

    public LastEventTimeStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LastEventTimeStore get() {
        return provide(contextProvider.get());
    }
    
    public static LastEventTimeStoreFactory create(Provider<Context> contextProvider) {
        return new LastEventTimeStoreFactory(contextProvider);
    }
    
    /**
     * Builds a store directly from a Context. Being in the same package, it can use the store's
     * package-private constructor.
     */
    public static LastEventTimeStore provide(Context context) {
        return new LastEventTimeStore(context);
    }
}
