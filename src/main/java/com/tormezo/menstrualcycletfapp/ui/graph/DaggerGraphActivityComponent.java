/*
 * Implements the graph screen's dependency component by forwarding each provision method to a
 * parent AppComponent and passing each result through Preconditions.checkNotNullFromComponent, so
 * a null from the parent fails at once rather than later. The Builder must receive a non-null
 * AppComponent before build(), or build() throws. inject() and injectApp() hand the parent's
 * objects to the static setters of the members injectors, one call per field, so the getter chosen
 * for each setter decides which object that field receives. Nothing is cached here, so any sharing
 * or scoping of these objects comes entirely from the parent's getters.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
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

final class DaggerGraphActivityComponent implements GraphActivity.GraphComponent {
    /**
     * The only state of this component; every getter and both inject methods read from it on each
     * call.
     */
    private final AppComponent appComponent;

    /**
     * Private so instances are only made through Builder.build(), which has already checked that
     * the parent is set.
     */
    private DaggerGraphActivityComponent(AppComponent appComponentParam) {

        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Field pairing: userRepository gets getSettings(), cycleRepository gets getStmRecordDao(),
     * dayRecordRepository gets getStmCycleDao(), pregnancyRepository gets getDayDao(),
     * pillRepository gets getNotificationStore() and appSettings gets getUpdateRequestStore();
     * getter names and field names differ, so the return types are what line them up.
     */
    private GraphActivity injectGraphActivity(GraphActivity instance) {
        // Each value is null-checked before the setter runs, so the activity never receives a null
        // dependency from this path.
        GraphActivityMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSettings()));
        GraphActivityMembersInjector.injectCycleRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getStmRecordDao()));
        GraphActivityMembersInjector.injectDayRecordRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getStmCycleDao()));
        GraphActivityMembersInjector.injectPregnancyRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDayDao()));
        GraphActivityMembersInjector.injectPillRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationStore()));
        GraphActivityMembersInjector.injectAppSettings(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUpdateRequestStore()));
        return instance;
    }

    /**
     * The app's six fields are filled from the parent in this order; each getter is called afresh,
     * so no object is shared through this class itself.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityTracker()));
        MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSettings()));
        MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUpgradeStore()));
        MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUpdateRequestStore()));
        MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPregnancyDao()));
        MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationManager()));
        return instance;
    }

    @Override
    public void inject(GraphActivity activity) {
        // The return value of injectGraphActivity is discarded; injection works only through side
        // effects on the passed activity.
        this.injectGraphActivity(activity);
    }

    @Override
    public SyncStateStore getPregnancyDao() {
        // All provision methods below follow this same pattern: call the parent getter, throw if
        // it returned null, else return the value unchanged.
        return Preconditions.checkNotNullFromComponent(this.appComponent.getPregnancyDao());
    }

    @Override
    public StmPreferences getStmDatabase() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabase());
    }

    @Override
    public CycleUpdater getAlarmScheduler() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getAlarmScheduler());
    }

    @Override
    public CycleRecalcScheduler getUpgradeStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getUpgradeStore());
    }

    @Override
    public CoursePreferences getEventDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventDao());
    }

    @Override
    public org.greenrobot.eventbus.EventBus getEventBus() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus());
    }

    @Override
    public UserSessionPreferences getSettings() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getSettings());
    }

    @Override
    public ActivityTracker getActivityTracker() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getActivityTracker());
    }

    @Override
    public SymptomSequenceStore getNotificationStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationStore());
    }

    @Override
    public LastEventTimeStore getEventTracker() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker());
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getContext());
    }

    @Override
    public WorkManager getWorkManager() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getWorkManager());
    }

    @Override
    public MenstrualCyclePreferences getUpdateRequestStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getUpdateRequestStore());
    }

    @Override
    public NotificationHelper getNotificationManager() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationManager());
    }

    @Override
    public ApiRouter getRestClient() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getRestClient());
    }

    @Override
    public DayRecordDao getStmCycleDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmCycleDao());
    }

    @Override
    public LogFileManager getLogger() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getLogger());
    }

    @Override
    public void injectApp(MenstrualCycleTFApp app) {
        // The application object is injected through this graph component as well, using the same
        // parent objects as the activity.
        this.injectMenstrualCycleTFApp(app);
    }

    @Override
    public CycleDao getStmRecordDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmRecordDao());
    }

    @Override
    public ConsultationSettingsPreferences getCycleDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getCycleDao());
    }

    @Override
    public ThemeStore getCycleStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getCycleStore());
    }

    @Override
    public ReminderPreferences getPregnancyStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getPregnancyStore());
    }

    @Override
    public PregnancyInfoRepository getDayDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getDayDao());
    }

    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws immediately here rather than surfacing later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public GraphActivity.GraphComponent build() {
            // Throws if appComponent(...) was never called, since the field is still null at that
            // point.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerGraphActivityComponent(this.appComponent);
        }
    }
}
