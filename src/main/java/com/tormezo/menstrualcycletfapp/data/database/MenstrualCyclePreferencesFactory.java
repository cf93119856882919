/*
 * Provider that constructs a MenstrualCyclePreferences from the Context given by its injected
 * provider, with static helpers to create the factory or build an instance directly.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class MenstrualCyclePreferencesFactory implements Provider {
    private final Provider<Context> contextProvider;

    public MenstrualCyclePreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MenstrualCyclePreferencesFactory create(Provider<Context> provider) {
        return new MenstrualCyclePreferencesFactory(provider);
    }

    public static MenstrualCyclePreferences newInstance(Context context) {
        return new MenstrualCyclePreferences(context);
    }

    @Override
    public MenstrualCyclePreferences get() {
        // Nothing is cached here; every call constructs a new instance.
        return newInstance(this.contextProvider.get());
    }
}
