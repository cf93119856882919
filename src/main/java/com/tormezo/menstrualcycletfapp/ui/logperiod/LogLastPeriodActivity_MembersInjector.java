package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * These static setters write LogLastPeriodActivity's fields directly, so those fields must stay
 * visible to this package. Parameter names differ from the fields they fill: restService goes to
 * apiClient and settings to dayRecordSaver.
 */
public final class LogLastPeriodActivity_MembersInjector implements MembersInjector<LogLastPeriodActivity> {

    @Override
    public void injectMembers(LogLastPeriodActivity instance) {
        // The component injects through the static methods below.
    }

    public static void injectRestService(LogLastPeriodActivity instance, com.tormezo.menstrualcycletfapp.rest.ApiRouter restService) {
        instance.apiClient = restService;
    }

    public static void injectPeriodRepository(LogLastPeriodActivity instance, DayRecordDao periodRepository) {
        instance.dayRecordDao = periodRepository;
    }

    public static void injectEventBus(LogLastPeriodActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectSettings(LogLastPeriodActivity instance, CycleRecalcScheduler settings) {
        instance.dayRecordSaver = settings;
    }

    public static void injectUserDao(LogLastPeriodActivity instance, UserSessionPreferences userDao) {
        instance.userSession = userDao;
    }
}
