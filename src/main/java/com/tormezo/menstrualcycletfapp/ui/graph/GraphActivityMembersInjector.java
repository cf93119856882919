/*
 * Assigns the graph activity's dependency fields through one static setter per field, which the
 * generated graph component calls after null-checking each value. Each setter writes straight to a
 * field of the activity, so those fields must be visible to this package, and calling a setter
 * twice simply overwrites the earlier value.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public final class GraphActivityMembersInjector implements MembersInjector<GraphActivity> {
    @Override
    public void injectMembers(GraphActivity instance) {
        // The component injects through the static methods below.
    }

    /**
     * No null check happens here; callers in the component check before calling, so any other
     * caller must do the same if the activity relies on non-null fields.
     */
    public static void injectAppSettings(GraphActivity instance,
                                         MenstrualCyclePreferences appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectCycleRepository(GraphActivity instance, CycleDao cycleRepository) {
        instance.cycleRepository = cycleRepository;
    }

    public static void injectDayRecordRepository(GraphActivity instance,
                                                 DayRecordDao dayRecordRepository) {
        instance.dayRecordRepository = dayRecordRepository;
    }

    public static void injectPregnancyRepository(GraphActivity instance,
                                                 PregnancyInfoRepository pregnancyRepository) {
        instance.pregnancyRepository = pregnancyRepository;
    }

    /**
     * The field name and the parameter type differ; what is stored is exactly the
     * SymptomSequenceStore passed in.
     */
    public static void injectPillRepository(GraphActivity instance,
                                            SymptomSequenceStore pillRepository) {
        instance.pillRepository = pillRepository;
    }

    public static void injectUserRepository(GraphActivity instance,
                                            UserSessionPreferences userRepository) {
        instance.userRepository = userRepository;
    }

}
