/*
 * Fills the fragment's BabyInfoProvider field from a Dagger Provider. create wraps the provider,
 * and each injectMembers call takes one instance with get() and assigns it.
 */
package com.tormezo.trocandofraldas.ui;

import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekPageFragment_MembersInjector implements MembersInjector<WeekPageFragment> {
    private final Provider<BabyInfoProvider> babyInfoProvider;

    public WeekPageFragment_MembersInjector(Provider<BabyInfoProvider> babyInfoProvider) {
        this.babyInfoProvider = babyInfoProvider;
    }

    public static MembersInjector<WeekPageFragment> create(
            Provider<BabyInfoProvider> babyInfoProvider) {
        return new WeekPageFragment_MembersInjector(babyInfoProvider);
    }

    @Override
    public void injectMembers(WeekPageFragment instance) {
        injectBabyInfoProvider(instance, babyInfoProvider.get());
    }

    public static void injectBabyInfoProvider(WeekPageFragment instance,
                                              BabyInfoProvider babyInfoProvider) {
        // Writes the package-private field directly, which is why that field cannot be private.
        instance.babyInfoProvider = babyInfoProvider;
    }
}
