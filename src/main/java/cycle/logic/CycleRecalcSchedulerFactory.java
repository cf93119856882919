/*
 * Provider that builds CycleRecalcScheduler from a Context provider and a StmPreferences provider.
 * get() resolves both and constructs a new scheduler each time.
 */
package cycle.logic;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import javax.inject.Provider;

public final class CycleRecalcSchedulerFactory implements Provider<CycleRecalcScheduler> {
    private final Provider<Context> contextProvider;
    private final Provider<StmPreferences> calculationDaoProvider;

    public CycleRecalcSchedulerFactory(Provider<Context> contextProvider, Provider<StmPreferences> calculationDaoProvider) {
        this.contextProvider = contextProvider;
        this.calculationDaoProvider = calculationDaoProvider;
    }

    public static CycleRecalcSchedulerFactory create(Provider<Context> contextProvider, Provider<StmPreferences> calculationDaoProvider) {
        return new CycleRecalcSchedulerFactory(contextProvider, calculationDaoProvider);
    }

    /**
     * Builds a scheduler directly from resolved values, without going through providers.
     */
    public static CycleRecalcScheduler newInstance(Context context, StmPreferences calculationDao) {
        return new CycleRecalcScheduler(context, calculationDao);
    }

    /**
     * No caching: each call yields a separate instance, so any single-instance scope must come
     * from the caller.
     */
    @Override public CycleRecalcScheduler get() {
        return newInstance(contextProvider.get(), calculationDaoProvider.get());
    }
}
