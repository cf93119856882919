/*
 * Assigns the four dependencies of an AddUltrasoundActivity through static methods, each writing
 * exactly one field of the instance. DaggerAddUltrasoundComponent calls all four of them while it
 * injects the activity.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public final class AddUltrasoundActivity_MembersInjector implements MembersInjector<AddUltrasoundActivity> {

    /**
     * Leaves every field as it is, so a caller holding only this MembersInjector gets an activity
     * with nothing set.
     */
    @Override
    public void injectMembers(AddUltrasoundActivity instance) {
        // The component injects through the static methods below.
    }

    /**
     * Writes the MenstrualCyclePreferences into menstrualPreferences, whatever the parameter name
     * says.
     */
    public static void injectAppDatabase(AddUltrasoundActivity instance, MenstrualCyclePreferences appDatabase) {
        instance.menstrualPreferences = appDatabase;
    }

    public static void injectRepository(AddUltrasoundActivity instance, DayRecordDao repository) {
        instance.dayRecordDao = repository;
    }

    public static void injectEventTracker(AddUltrasoundActivity instance, LastEventTimeStore eventTracker) {
        instance.lastEventTimeStore = eventTracker;
    }

    public static void injectPreferences(AddUltrasoundActivity instance, UserSessionPreferences preferences) {
        instance.userSession = preferences;
    }
}
