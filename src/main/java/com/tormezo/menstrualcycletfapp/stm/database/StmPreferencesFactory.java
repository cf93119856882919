/*
 * Builds StmPreferences instances from a provider of Context. get() constructs a new instance on
 * every call, create() wraps a provider in a factory, and newInstance() builds from a context
 * already in hand.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import android.content.Context;

import javax.inject.Provider;

public final class StmPreferencesFactory implements Provider<StmPreferences> {

    private final Provider<Context> contextProvider;

    public StmPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StmPreferences get() {
        return newInstance(contextProvider.get());
    }

    public static StmPreferencesFactory create(Provider<Context> contextProvider) {
        return new StmPreferencesFactory(contextProvider);
    }

    public static StmPreferences newInstance(Context contextProvider) {
        return new StmPreferences(contextProvider);
    }
}
