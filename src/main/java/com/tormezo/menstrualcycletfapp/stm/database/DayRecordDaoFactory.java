/*
 * Builds DayRecordDao instances from a provider of the ORMLite DAO. get() takes a DAO from the
 * provider and constructs a new DayRecordDao on every call, create() wraps a provider in a
 * factory, and newInstance() builds directly from a DAO the caller already holds.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class DayRecordDaoFactory implements Provider<DayRecordDao> {

    private final Provider<RuntimeExceptionDao<DayRecord, String>> daoProvider;

    public DayRecordDaoFactory(Provider<RuntimeExceptionDao<DayRecord, String>> dao) {
        this.daoProvider = dao;
    }

    @Override
    public DayRecordDao get() {
        return newInstance(daoProvider.get());
    }

    public static DayRecordDaoFactory create(Provider<RuntimeExceptionDao<DayRecord, String>> daoProvider) {
        return new DayRecordDaoFactory(daoProvider);
    }

    public static DayRecordDao newInstance(RuntimeExceptionDao<DayRecord, String> daoProvider) {
        return new DayRecordDao(daoProvider);
    }
}
