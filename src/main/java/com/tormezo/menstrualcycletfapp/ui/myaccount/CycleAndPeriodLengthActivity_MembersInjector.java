/*
 * Sets the five injected dependencies of CycleAndPeriodLengthActivity. The constructor keeps one
 * Provider for each field. injectMembers asks each provider for an instance and writes it into the
 * matching package-visible field through the static helpers, in this order: preferences, event
 * bus, cycle updater, recalc scheduler, session preferences. Each static helper sets a single
 * field directly and can be called on its own.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CycleAndPeriodLengthActivity_MembersInjector implements MembersInjector<CycleAndPeriodLengthActivity> {

    private final Provider<MenstrualCyclePreferences> preferencesProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CycleUpdater> dataProviderProvider;
    private final Provider<CycleRecalcScheduler> eventTrackerProvider;
    private final Provider<UserSessionPreferences> cycleInfoRepositoryProvider;

    /**
     * Providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public CycleAndPeriodLengthActivity_MembersInjector(Provider<MenstrualCyclePreferences> preferencesProvider,
                                                        Provider<EventBus> eventBusProvider,
                                                        Provider<CycleUpdater> dataProviderProvider,
                                                        Provider<CycleRecalcScheduler> eventTrackerProvider,
                                                        Provider<UserSessionPreferences> cycleInfoRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.eventBusProvider = eventBusProvider;
        this.dataProviderProvider = dataProviderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.cycleInfoRepositoryProvider = cycleInfoRepositoryProvider;
    }

    /**
     * Each call asks every provider again, so whether the activity gets a shared or a new object
     * depends on how that provider is bound.
     */
    @Override
    public void injectMembers(CycleAndPeriodLengthActivity instance) {
        CycleAndPeriodLengthActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        CycleAndPeriodLengthActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        CycleAndPeriodLengthActivity_MembersInjector.injectDataProvider(instance, dataProviderProvider.get());
        CycleAndPeriodLengthActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
        CycleAndPeriodLengthActivity_MembersInjector.injectCycleInfoRepository(instance, cycleInfoRepositoryProvider.get());
    }

    public static void injectPreferences(CycleAndPeriodLengthActivity instance, MenstrualCyclePreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectEventBus(CycleAndPeriodLengthActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The CycleUpdater goes into the field named dataProvider.
     */
    public static void injectDataProvider(CycleAndPeriodLengthActivity instance, CycleUpdater dataProvider) {
        instance.dataProvider = dataProvider;
    }

    /**
     * The CycleRecalcScheduler goes into the field named eventTracker.
     */
    public static void injectEventTracker(CycleAndPeriodLengthActivity instance, CycleRecalcScheduler eventTracker) {
        instance.eventTracker = eventTracker;
    }

    /**
     * This helper sets the store that onCreate reads the cycle info from.
     */
    public static void injectCycleInfoRepository(CycleAndPeriodLengthActivity instance, UserSessionPreferences cycleInfoRepository) {
        instance.cycleInfoRepository = cycleInfoRepository;
    }

}
