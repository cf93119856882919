package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Each setter only assigns one package-visible field of the activity, so renaming or hiding a
 * field breaks these. Parameter names do not match the fields: settingsRepository fills
 * pregnancyInfoDatabase, settings fills dayRecordSyncer, userDao fills
 * settingsDatabase and stmStore fills cycleDatabase.
 */
public final class LogPeriodCalendarActivity_MembersInjector implements MembersInjector<LogPeriodCalendarActivity> {

    @Override
    public void injectMembers(LogPeriodCalendarActivity instance) {
        // The component injects through the static methods below.
    }

    public static void injectCycleRepository(LogPeriodCalendarActivity instance, MenstrualCyclePreferences cycleRepository) {
        instance.appPreferences = cycleRepository;
    }

    public static void injectStmStore(LogPeriodCalendarActivity instance, CycleDao stmStore) {
        instance.cycleDatabase = stmStore;
    }

    public static void injectStmRepository(LogPeriodCalendarActivity instance, DayRecordDao stmRepository) {
        instance.dayRecordDatabase = stmRepository;
    }

    public static void injectEventBus(LogPeriodCalendarActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectSettingsRepository(LogPeriodCalendarActivity instance, PregnancyInfoRepository settingsRepository) {
        instance.pregnancyInfoDatabase = settingsRepository;
    }

    public static void injectSettings(LogPeriodCalendarActivity instance, CycleRecalcScheduler settings) {
        instance.dayRecordSyncer = settings;
    }

    public static void injectUserDao(LogPeriodCalendarActivity instance, UserSessionPreferences userDao) {
        instance.settingsDatabase = userDao;
    }
}
