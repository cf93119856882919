/*
 * Sets six dependencies on a MenstrualCycleTFApp by writing its fields directly. injectMembers()
 * pulls one value from each held provider and passes it to the matching static setter.
 * DaggerAppComponent does not create an instance of this class; it calls the static setters itself
 * with its scoped instances. Each setter only assigns a field, so calling it again replaces the
 * earlier value.
 */
package com.tormezo.menstrualcycletfapp;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenstrualCycleTFAppMembersInjector implements MembersInjector<MenstrualCycleTFApp> {
    /**
     * Providers are held so that values are fetched at injection time, not when this injector is
     * constructed.
     */
    private final Provider<ActivityTracker> settingsProvider;

    private final Provider<UserSessionPreferences> repositoryProvider;

    private final Provider<CycleRecalcScheduler> workerFactoryProvider;

    private final Provider<MenstrualCyclePreferences> databaseHelperProvider;

    private final Provider<SyncStateStore> preferencesProvider;

    private final Provider<NotificationHelper> notifierProvider;

    public MenstrualCycleTFAppMembersInjector(Provider<ActivityTracker> settingsProvider,
                                              Provider<UserSessionPreferences> repositoryProvider,
                                              Provider<CycleRecalcScheduler> workerFactoryProvider,
                                              Provider<MenstrualCyclePreferences> databaseHelperProvider,
                                              Provider<SyncStateStore> preferencesProvider,
                                              Provider<NotificationHelper> notifierProvider) {
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.workerFactoryProvider = workerFactoryProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.notifierProvider = notifierProvider;
    }

    /**
     * Calls get() on every provider in a fixed order; a provider that builds on demand creates its
     * value at this point.
     */
    @Override
    public void injectMembers(MenstrualCycleTFApp instance) {
        injectSettings(instance, settingsProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectWorkerFactory(instance, workerFactoryProvider.get());
        injectDatabaseHelper(instance, databaseHelperProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectNotifier(instance, notifierProvider.get());
    }

    /**
     * Setter names do not follow the field names: this one writes activityTracker, while
     * injectRepository writes the settings field.
     */
    public static void injectSettings(MenstrualCycleTFApp instance,
                                      ActivityTracker settings) {
        instance.activityTracker = settings;
    }

    /**
     * Writes the MenstrualCyclePreferences into updateRequestStore.
     */
    public static void injectDatabaseHelper(MenstrualCycleTFApp instance,
                                            MenstrualCyclePreferences databaseHelper) {
        instance.updateRequestStore = databaseHelper;
    }

    public static void injectNotifier(MenstrualCycleTFApp instance,
                                      NotificationHelper notifier) {
        instance.notificationManager = notifier;
    }

    /**
     * Stores the CycleRecalcScheduler in the field named appDatabase.
     */
    public static void injectWorkerFactory(MenstrualCycleTFApp instance,
                                           CycleRecalcScheduler workerFactory) {
        instance.appDatabase = workerFactory;
    }

    /**
     * Writes the SyncStateStore into eventStore.
     */
    public static void injectPreferences(MenstrualCycleTFApp instance,
                                         SyncStateStore preferences) {
        instance.eventStore = preferences;
    }

    public static void injectRepository(MenstrualCycleTFApp instance,
                                        UserSessionPreferences repository) {
        instance.settings = repository;
    }
}
