/*
 * Sets the four injected dependencies of MyAccountFragment. The constructor stores one Provider
 * for each field. injectMembers fetches an instance from each provider and assigns it through the
 * static helpers, in this order: preferences, cycle DAO, log manager, session preferences. Each
 * helper writes a single package-visible field and can be used on its own.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {

    private final Provider<MenstrualCyclePreferences> preferencesProvider;
    private final Provider<CycleDao> cycleRepositoryProvider;
    private final Provider<LogFileManager> logManagerProvider;
    private final Provider<UserSessionPreferences> userRepositoryProvider;

    public MyAccountFragment_MembersInjector(Provider<MenstrualCyclePreferences> preferencesProvider,
                                             Provider<CycleDao> cycleRepositoryProvider,
                                             Provider<LogFileManager> logManagerProvider,
                                             Provider<UserSessionPreferences> userRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.cycleRepositoryProvider = cycleRepositoryProvider;
        this.logManagerProvider = logManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Providers are asked again on every call, so injecting the fragment a second time can replace
     * the stored objects.
     */
    @Override
    public void injectMembers(MyAccountFragment instance) {
        MyAccountFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        MyAccountFragment_MembersInjector.injectCycleRepository(instance, cycleRepositoryProvider.get());
        MyAccountFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        MyAccountFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * The preferences go into the field named appPreferences, which updateViews reads for the
     * language code.
     */
    public static void injectPreferences(MyAccountFragment instance, MenstrualCyclePreferences preferences) {
        instance.appPreferences = preferences;
    }

    public static void injectCycleRepository(MyAccountFragment instance, CycleDao cycleRepository) {
        instance.cycleRepository = cycleRepository;
    }

    public static void injectLogManager(MyAccountFragment instance, LogFileManager logManager) {
        instance.logManager = logManager;
    }

    /**
     * The session store set here is the one updateViews uses for the email banner and the user
     * purpose.
     */
    public static void injectUserRepository(MyAccountFragment instance, UserSessionPreferences userRepository) {
        instance.userRepository = userRepository;
    }

}
