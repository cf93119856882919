/*
 * Supplies the Dagger bindings that need the application context or the database helper: the
 * context itself, three ORMLite RuntimeExceptionDaos keyed by String ids, a FileLogTree, the
 * default EventBus and WorkManager. Each is @Singleton, so each is built once per component.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.data.database.BabyAppDbHelper;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.log.FileLogTree;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final Context context;

    /**
     * The constructor is package-private, so only this package can build the module; Injector does
     * so with the context passed to init.
     */
    AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    RuntimeExceptionDao<DayRecord, String> provideDayRecordDao(BabyAppDbHelper dbHelper) {
        // RuntimeExceptionDao rethrows ORMLite's SQLException as a runtime exception, so callers
        // need no checked handling.
        return dbHelper.getRuntimeExceptionDao(DayRecord.class);
    }

    @Provides
    @Singleton
    RuntimeExceptionDao<PregnancyInfo, String> providePregnancyInfoDao(BabyAppDbHelper dbHelper) {
        return dbHelper.getRuntimeExceptionDao(PregnancyInfo.class);
    }

    @Provides
    @Singleton
    RuntimeExceptionDao<Cycle, String> provideCycleDao(BabyAppDbHelper dbHelper) {
        return dbHelper.getRuntimeExceptionDao(Cycle.class);
    }

    @Provides
    @Singleton
    FileLogTree provideLogger(LogFileManager manager) {
        return new FileLogTree(manager);
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    @Singleton
    WorkManager provideWorkManager() {
        return WorkManager.getInstance(context);
    }
}
