/*
 * Provider for CycleUpdater. It holds providers for the user session, day records, cycles,
 * pregnancy infos and StmPreferences. On each get() it resolves all five and passes them in that
 * order to the CycleUpdater constructor. create and newInstance are static shortcuts for building
 * the factory or the updater directly.
 */
package cycle.logic;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import javax.inject.Provider;

public final class CycleStateFactory implements Provider<CycleUpdater> {
    private final Provider<UserSessionPreferences> userDaoProvider;
    private final Provider<DayRecordDao> dayRecordDaoProvider;
    private final Provider<CycleDao> cycleDaoProvider;
    private final Provider<PregnancyInfoRepository> pregnancyDaoProvider;
    private final Provider<StmPreferences> calculationDaoProvider;

    /**
     * Stores the providers without resolving them; nothing is fetched until get() is called.
     */
    public CycleStateFactory(Provider<UserSessionPreferences> userDaoProvider, Provider<DayRecordDao> dayRecordDaoProvider, Provider<CycleDao> cycleDaoProvider, Provider<PregnancyInfoRepository> pregnancyDaoProvider, Provider<StmPreferences> calculationDaoProvider) {
        this.userDaoProvider = userDaoProvider;
        this.dayRecordDaoProvider = dayRecordDaoProvider;
        this.cycleDaoProvider = cycleDaoProvider;
        this.pregnancyDaoProvider = pregnancyDaoProvider;
        this.calculationDaoProvider = calculationDaoProvider;
    }

    public static CycleStateFactory create(Provider<UserSessionPreferences> userDaoProvider, Provider<DayRecordDao> dayRecordDaoProvider, Provider<CycleDao> cycleDaoProvider, Provider<PregnancyInfoRepository> pregnancyDaoProvider, Provider<StmPreferences> calculationDaoProvider) {
        return new CycleStateFactory(userDaoProvider, dayRecordDaoProvider, cycleDaoProvider, pregnancyDaoProvider, calculationDaoProvider);
    }

    /**
     * Arguments go to the constructor positionally, in the same order as the provider fields.
     */
    public static CycleUpdater newInstance(UserSessionPreferences userDao, DayRecordDao dayRecordDao, CycleDao cycleDao, PregnancyInfoRepository pregnancyDao, StmPreferences calculationDao) {
        return new CycleUpdater(userDao, dayRecordDao, cycleDao, pregnancyDao, calculationDao);
    }

    /**
     * Every call resolves all five providers again and returns a new CycleUpdater. Nothing is
     * cached between calls.
     */
    @Override public CycleUpdater get() {
        return newInstance(userDaoProvider.get(), dayRecordDaoProvider.get(), cycleDaoProvider.get(), pregnancyDaoProvider.get(), calculationDaoProvider.get());
    }
}
