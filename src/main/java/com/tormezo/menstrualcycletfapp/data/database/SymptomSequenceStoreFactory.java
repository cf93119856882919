/*
 * Builds SymptomSequenceStore for dependency injection. get() takes a Context from the wrapped
 * provider and calls newStore, so each call constructs a new store; keeping a single instance is
 * left to whoever holds this factory.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class SymptomSequenceStoreFactory implements Provider {

    private final Provider<Context> provider;

    public SymptomSequenceStoreFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static SymptomSequenceStoreFactory create(Provider<Context> provider) {
        return new SymptomSequenceStoreFactory(provider);
    }

    public static SymptomSequenceStore newStore(Context context) {
        SymptomSequenceStore instance = 
        new SymptomSequenceStore(context);
        return instance;
    }

    @Override
    public SymptomSequenceStore get() {
        return newStore(this.provider.get());
    }
}
