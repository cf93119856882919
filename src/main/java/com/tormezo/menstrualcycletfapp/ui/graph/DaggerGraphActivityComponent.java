package com.tormezo.menstrualcycletfapp.ui.graph;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.CycleSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent. Every getter asks it afresh, and nothing is cached here.
 */
final class DaggerGraphActivityComponent implements GraphActivity.GraphComponent {
    private final AppComponent appComponent;

    private DaggerGraphActivityComponent(AppComponent appComponentParam) {

        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is fed by return type, not by getter name. getStmRecordDao() yields the CycleDao
     * for cycleRepository, and getStmCycleDao() yields the DayRecordDao for dayRecordRepository.
     * getDayDao() yields the PregnancyInfoRepository, getNotificationStore() the
     * SymptomSequenceStore for pillRepository, and getUpdateRequestStore() the
     * MenstrualCyclePreferences for appSettings. Changing a getter's return type breaks the
     * matching call at compile time.
     */
    private GraphActivity injectGraphActivity(GraphActivity instance) {
        GraphActivityMembersInjector.injectUserRepository(instance, Preconditions.d(this.appComponent.getSettings()));
        GraphActivityMembersInjector.injectCycleRepository(instance, Preconditions.d(this.appComponent.getStmRecordDao()));
        GraphActivityMembersInjector.injectDayRecordRepository(instance, Preconditions.d(this.appComponent.getStmCycleDao()));
        GraphActivityMembersInjector.injectPregnancyRepository(instance, Preconditions.d(this.appComponent.getDayDao()));
        GraphActivityMembersInjector.injectPillRepository(instance, Preconditions.d(this.appComponent.getNotificationStore()));
        GraphActivityMembersInjector.injectAppSettings(instance, Preconditions.d(this.appComponent.getUpdateRequestStore()));
        return instance;
    }

    /**
     * Injector method names do not follow the getter names either; for example, injectSettings
     * receives getActivityTracker(). Match the pairs as written.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.d(this.appComponent.getActivityTracker()));
        MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.d(this.appComponent.getSettings()));
        MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.d(this.appComponent.getUpgradeStore()));
        MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.d(this.appComponent.getUpdateRequestStore()));
        MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.d(this.appComponent.getPregnancyDao()));
        MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.d(this.appComponent.getNotificationManager()));
        return instance;
    }

    @Override
    public void inject(GraphActivity activity) {
        // Only the six fields above are set, and the returned instance is not needed.
        this.injectGraphActivity(activity);
    }

    @Override
    public SyncStateStore getPregnancyDao() {
        return Preconditions.d(this.appComponent.getPregnancyDao());
    }

    @Override
    public StmPreferences getStmDatabase() {
        return Preconditions.d(this.appComponent.getStmDatabase());
    }

    @Override
    public CycleUpdater getAlarmScheduler() {
        return Preconditions.d(this.appComponent.getAlarmScheduler());
    }

    @Override
    public CycleRecalcScheduler getUpgradeStore() {
        return Preconditions.d(this.appComponent.getUpgradeStore());
    }

    @Override
    public CoursePreferences getEventDao() {
        return Preconditions.d(this.appComponent.getEventDao());
    }

    @Override
    public org.greenrobot.eventbus.c_2 getEventBus() {
        return Preconditions.d(this.appComponent.getEventBus());
    }

    @Override
    public UserSessionPreferences getSettings() {
        return Preconditions.d(this.appComponent.getSettings());
    }

    @Override
    public ActivityTracker getActivityTracker() {
        return Preconditions.d(this.appComponent.getActivityTracker());
    }

    @Override
    public SymptomSequenceStore getNotificationStore() {
        return Preconditions.d(this.appComponent.getNotificationStore());
    }

    @Override
    public LastEventTimeStore getEventTracker() {
        return Preconditions.d(this.appComponent.getEventTracker());
    }

    @Override
    public Context getContext() {
        return Preconditions.d(this.appComponent.getContext());
    }

    @Override
    public q_2 getWorkManager() {
        return Preconditions.d(this.appComponent.getWorkManager());
    }

    @Override
    public MenstrualCyclePreferences getUpdateRequestStore() {
        return Preconditions.d(this.appComponent.getUpdateRequestStore());
    }

    @Override
    public NotificationHelper getNotificationManager() {
        return Preconditions.d(this.appComponent.getNotificationManager());
    }

    @Override
    public ApiRouter getRestClient() {
        return Preconditions.d(this.appComponent.getRestClient());
    }

    @Override
    public DayRecordDao getStmCycleDao() {
        return Preconditions.d(this.appComponent.getStmCycleDao());
    }

    @Override
    public LogFileManager getLogger() {
        return Preconditions.d(this.appComponent.getLogger());
    }

    @Override
    public void injectApp(MenstrualCycleTFApp app) {
        this.injectMenstrualCycleTFApp(app);
    }

    @Override
    public CycleDao getStmRecordDao() {
        return Preconditions.d(this.appComponent.getStmRecordDao());
    }

    @Override
    public CycleSettingsPreferences getCycleDao() {
        return Preconditions.d(this.appComponent.getCycleDao());
    }

    @Override
    public ThemeStore getCycleStore() {
        return Preconditions.d(this.appComponent.getCycleStore());
    }

    @Override
    public ReminderPreferences getPregnancyStore() {
        return Preconditions.d(this.appComponent.getPregnancyStore());
    }

    @Override
    public PregnancyInfoRepository getDayDao() {
        return Preconditions.d(this.appComponent.getDayDao());
    }

    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Must be called before build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.b(appComponent);
            return this;
        }

        public GraphActivity.GraphComponent build() {
            // Throws when appComponent was never set, so no component exists without one.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerGraphActivityComponent(this.appComponent);
        }
    }
}
