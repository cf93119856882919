/*
 * Sets the dependencies that MyProfileActivity needs straight into its fields, with one static
 * setter for each field. MyProfileComponentImpl.injectActivity calls each of the nine setters
 * once, and every value it passes has already been null-checked against the parent component. The
 * setter names and parameter names do not always match the field they write. For example,
 * injectPreferences sets userRepository and injectAccountStore sets preferences, so go by the
 * assignment when tracing a field.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no state of its own. Every static method takes the target activity as its first argument
 * and overwrites one field, so calling a setter twice keeps only the last value.
 */
public final class MyProfileActivityMembersInjector implements MembersInjector<MyProfileActivity> {

    @Override
    public void injectMembers(MyProfileActivity instance) {
        // The component injects through the static methods below.
    }

    public static void injectRestService(MyProfileActivity instance, ApiRouter restService) {
        instance.userApi = restService;
    }

    public static void injectAccountStore(MyProfileActivity instance, MenstrualCyclePreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectStmHelper(MyProfileActivity instance, CycleDao stmRepository) {
        instance.cycleRepository = stmRepository;
    }

    public static void injectEventBus(MyProfileActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectTaskStore(MyProfileActivity instance, ReminderPreferences taskStore) {
        instance.reminderStore = taskStore;
    }

    public static void injectCalendarRepository(MyProfileActivity instance, CycleUpdater calendarRepository) {
        instance.syncRepository = calendarRepository;
    }

    public static void injectUserRepository(MyProfileActivity instance, CycleRecalcScheduler userRepository) {
        instance.cacheRefresher = userRepository;
    }

    public static void injectMenstrualStore(MyProfileActivity instance, ThemeStore menstrualStore) {
        instance.themeStore = menstrualStore;
    }

    public static void injectPreferences(MyProfileActivity instance, UserSessionPreferences preferences) {
        instance.userRepository = preferences;
    }
}
