/*
 * Creates NotificationHelper instances from four javax.inject providers, one for each constructor
 * argument. get() resolves every provider on each call and builds a new helper. create() wraps a
 * set of providers into a factory, and newInstance() builds a helper directly from values already
 * in hand.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Provider {
    /**
     * Providers are resolved only when get() runs, not when the factory is constructed.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ReminderPreferences> reminderDaoProvider;
    private final Provider<UserSessionPreferences> reminderRepositoryProvider;
    private final Provider<MenstrualCyclePreferences> settingsStoreProvider;

    public NotificationHelperFactory (
            Provider<Context> contextProvider,
            Provider<ReminderPreferences> reminderDaoProvider,
            Provider<UserSessionPreferences> reminderRepositoryProvider,
            Provider<MenstrualCyclePreferences> settingsStoreProvider) {
        this.contextProvider = contextProvider;
        this.reminderDaoProvider = reminderDaoProvider;
        this.reminderRepositoryProvider = reminderRepositoryProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public NotificationHelper get() {
        return newInstance(contextProvider.get(), reminderDaoProvider.get(), reminderRepositoryProvider.get(), settingsStoreProvider.get());
    }

    /**
     * Static entry point that only bundles the four providers; nothing is resolved until get().
     */
    public static NotificationHelperFactory create(Provider<Context> contextProvider, Provider<ReminderPreferences> reminderDaoProvider,
                                                   Provider<UserSessionPreferences> reminderRepositoryProvider,
                                                   Provider<MenstrualCyclePreferences> settingsStoreProvider) {
        return new NotificationHelperFactory(contextProvider, reminderDaoProvider, reminderRepositoryProvider, settingsStoreProvider);
    }

    /**
     * Skips the providers entirely and passes the given values straight to the constructor.
     */
    public static NotificationHelper newInstance(Context context, ReminderPreferences reminderDao,
                                                 UserSessionPreferences reminderRepository,
                                                 MenstrualCyclePreferences settingsStore) {
        return new NotificationHelper(context, reminderDao, reminderRepository, settingsStore);
    }
}
