/*
 * Assigns the activity's injected preferences field in one of two ways: from a Provider through
 * injectMembers, or directly through the static injectPreferences, which component code calls with
 * an already resolved value.
 */
package com.tormezo.menstrualcycletfapp.ui.intro;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLanguageActivity_MembersInjector implements MembersInjector<SelectLanguageActivity> {
    private final Provider<MenstrualCyclePreferences> preferencesProvider;

    public SelectLanguageActivity_MembersInjector(Provider<MenstrualCyclePreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(SelectLanguageActivity instance) {
        // The provider is asked on every call, so each injection gets whatever instance the
        // provider returns at that moment.
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(SelectLanguageActivity instance,
                                         MenstrualCyclePreferences preferences) {
        instance.preferences = preferences;
    }
}
