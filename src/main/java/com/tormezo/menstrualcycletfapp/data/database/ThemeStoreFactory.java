/*
 * Builds ThemeStore for dependency injection. get() takes a Context from the wrapped provider and
 * calls newStore, so every call constructs a fresh store; sharing one instance is left to the
 * holder.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class ThemeStoreFactory implements Provider {

    private final Provider<Context> provider;

    public ThemeStoreFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ThemeStoreFactory create(Provider<Context> provider) {
        return new ThemeStoreFactory(provider);
    }

    public static ThemeStore newStore(Context context) {
        ThemeStore instance = 
        new ThemeStore(context);
        return instance;
    }

    @Override
    public ThemeStore get() {
        return newStore(provider.get());
    }
}
