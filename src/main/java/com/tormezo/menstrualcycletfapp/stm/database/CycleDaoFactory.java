/*
 * Builds CycleDao instances from a provider of the ORMLite DAO. get() takes a DAO from the
 * provider and constructs a new CycleDao on every call, create() wraps a provider in a factory,
 * and newInstance() builds directly from a DAO already in hand.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class CycleDaoFactory implements Provider<CycleDao> {

    private final Provider<RuntimeExceptionDao<Cycle, String>> daoProvider;

    public CycleDaoFactory(Provider<RuntimeExceptionDao<Cycle, String>> dao) {
        this.daoProvider = dao;
    }

    @Override
    public CycleDao get() {
        return newInstance(daoProvider.get());
    }

    public static CycleDaoFactory create(Provider<RuntimeExceptionDao<Cycle, String>> daoProvider) {
        return new CycleDaoFactory(daoProvider);
    }

    public static CycleDao newInstance(RuntimeExceptionDao<Cycle, String> daoProvider) {
        return new CycleDao(daoProvider);
    }
}
