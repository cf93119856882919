/*
 * Provider that builds a ConsultationSettingsPreferences from the Context its own injected
 * provider supplies, with static helpers to create the factory or construct an instance directly.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class ConsultationSettingsPreferencesFactory implements Provider {
    private final Provider<Context> contextProvider;

    public ConsultationSettingsPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ConsultationSettingsPreferencesFactory create(Provider<Context> provider) {
        return new ConsultationSettingsPreferencesFactory(provider);
    }

    public static ConsultationSettingsPreferences newInstance(Context context) {
        return new ConsultationSettingsPreferences(context);
    }

    @Override
    public ConsultationSettingsPreferences get() {
        // Nothing is cached here, so each call constructs a new instance.
        return newInstance(this.contextProvider.get());
    }
}
