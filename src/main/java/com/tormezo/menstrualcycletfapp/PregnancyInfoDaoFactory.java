/*
 * Supplies the raw ORMLite PregnancyInfo DAO, keyed by String, by passing the database helper from
 * its provider to AppModule.providePregnancyInfoDao(). The component wraps it in DoubleCheck and
 * feeds the result only to PregnancyInfoRepository.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.data.database.BabyAppDbHelper;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PregnancyInfoDaoFactory implements Provider {
    private final AppModule component;

    private final Provider<BabyAppDbHelper> databaseProvider;

    public PregnancyInfoDaoFactory(AppModule component,
                                   Provider<BabyAppDbHelper> databaseProvider) {
        this.component = component;
        this.databaseProvider = databaseProvider;
    }

    public static PregnancyInfoDaoFactory create(AppModule component,
                                                 Provider<BabyAppDbHelper> databaseProvider) {
        return new PregnancyInfoDaoFactory(component, databaseProvider);
    }

    /**
     * Throws NullPointerException if the module returns null instead of a DAO.
     */
    public static RuntimeExceptionDao<PregnancyInfo, String> providePregnancyInfoDao(
            AppModule instance, BabyAppDbHelper db) {
        return Preconditions.checkNotNullFromProvides(instance.providePregnancyInfoDao(db));
    }

    /**
     * Fetches the helper on every call; the single shared DAO comes from the DoubleCheck wrapper,
     * not from this method.
     */
    @Override
    public RuntimeExceptionDao<PregnancyInfo, String> get() {
        return providePregnancyInfoDao(component, databaseProvider.get());
    }
}
