/*
 * Supplies the raw ORMLite DayRecord DAO by passing the database helper from its provider to
 * AppModule.provideDayRecordDao(). The component wraps this factory in DoubleCheck, so the DAO is
 * built once.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.data.database.BabyAppDbHelper;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayRecordDaoFactory implements Provider {
    private final AppModule component;

    private final Provider<BabyAppDbHelper> databaseProvider;

    public DayRecordDaoFactory(AppModule component,
                               Provider<BabyAppDbHelper> databaseProvider) {
        this.component = component;
        this.databaseProvider = databaseProvider;
    }

    public static DayRecordDaoFactory create(AppModule component,
                                             Provider<BabyAppDbHelper> databaseProvider) {
        return new DayRecordDaoFactory(component, databaseProvider);
    }

    /**
     * Static form that takes an already-resolved helper; throws NullPointerException if the module
     * returns null.
     */
    public static RuntimeExceptionDao<DayRecord, String> provideDayRecordDao(AppModule instance,
                                                                             BabyAppDbHelper db) {
        return Preconditions.checkNotNullFromProvides(instance.provideDayRecordDao(db));
    }

    /**
     * Fetches the helper on each call; caching is left to the DoubleCheck wrapper.
     */
    @Override
    public RuntimeExceptionDao<DayRecord, String> get() {
        return provideDayRecordDao(component, databaseProvider.get());
    }
}
