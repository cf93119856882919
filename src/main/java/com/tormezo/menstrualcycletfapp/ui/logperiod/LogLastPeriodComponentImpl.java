/*
 * Wraps a parent AppComponent and serves as the dependency component for the last-period logging
 * screen and the application object. Every provision getter forwards to the getter of the same
 * name on the parent and passes the result through Preconditions.checkNotNullFromComponent, which
 * throws NullPointerException when the parent returns null. Nothing is cached here, so each call
 * asks the parent again. The two inject methods pull a fixed set of parent dependencies and hand
 * them to members-injector helpers that set the target's fields. Instances come only from the
 * nested Builder, which must receive an AppComponent before build is called.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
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

import org.greenrobot.eventbus.EventBus;

final class LogLastPeriodComponentImpl implements LogLastPeriodActivity.LogLastPeriodComponent {
    /**
     * The only state: set once by the constructor and read by every getter and injector method, so
     * every object handed out comes from this one parent.
     */
    private final AppComponent appComponent;

    /**
     * Private so that the nested Builder is the only way to create an instance; build checks that
     * the parent was supplied before calling this.
     */
    private LogLastPeriodComponentImpl(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    /**
     * Each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Entry point required by the component interface; the private helper does the work, and its
     * return value is dropped here.
     */
    @Override
    public void inject(LogLastPeriodActivity logLastPeriodActivity) {
        injectLogLastPeriodActivity(logLastPeriodActivity);
    }

    @Override
    public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
        injectMenstrualCycleTFApp(menstrualCycleTFApp);
    }

    @Override
    public Context getContext() {
        // Each getter below follows this pattern: forward to the parent, then fail fast with
        // NullPointerException instead of handing out null.
        return Preconditions.checkNotNullFromComponent(this.appComponent.getContext());
    }

    @Override
    public WorkManager getWorkManager() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getWorkManager());
    }

    @Override
    public ActivityTracker getActivityTracker() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getActivityTracker());
    }

    @Override
    public MenstrualCyclePreferences getUpdateRequestStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getUpdateRequestStore());
    }

    @Override
    public ApiRouter getRestClient() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getRestClient());
    }

    @Override
    public LastEventTimeStore getEventTracker() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker());
    }

    @Override
    public PregnancyInfoRepository getDayDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getDayDao());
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
    public ConsultationSettingsPreferences getCycleDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getCycleDao());
    }

    @Override
    public UserSessionPreferences getSettings() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getSettings());
    }

    @Override
    public SyncStateStore getPregnancyDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getPregnancyDao());
    }

    @Override
    public CoursePreferences getEventDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventDao());
    }

    @Override
    public NotificationHelper getNotificationManager() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationManager());
    }

    @Override
    public SymptomSequenceStore getNotificationStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationStore());
    }

    @Override
    public LogFileManager getLogger() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getLogger());
    }

    @Override
    public DayRecordDao getStmCycleDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmCycleDao());
    }

    @Override
    public CycleUpdater getAlarmScheduler() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getAlarmScheduler());
    }

    @Override
    public CycleDao getStmRecordDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmRecordDao());
    }

    @Override
    public StmPreferences getStmDatabase() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabase());
    }

    @Override
    public CycleRecalcScheduler getUpgradeStore() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getUpgradeStore());
    }

    @Override
    public EventBus getEventBus() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus());
    }

    /**
     * Sets five fields on the activity, each with a fresh call to the parent: periodRepository
     * from getStmCycleDao, settings from getUpgradeStore, eventBus from getEventBus, userDao from
     * getSettings and restService from getRestClient. The same activity object is returned so the
     * call can be chained.
     */
    private LogLastPeriodActivity injectLogLastPeriodActivity(LogLastPeriodActivity logLastPeriodActivity) {
        LogLastPeriodActivity_MembersInjector.injectPeriodRepository(logLastPeriodActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getStmCycleDao()));
        LogLastPeriodActivity_MembersInjector.injectSettings(logLastPeriodActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getUpgradeStore()));
        LogLastPeriodActivity_MembersInjector.injectEventBus(logLastPeriodActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
        LogLastPeriodActivity_MembersInjector.injectUserDao(logLastPeriodActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSettings()));
        LogLastPeriodActivity_MembersInjector.injectRestService(logLastPeriodActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getRestClient()));
        return logLastPeriodActivity;
    }

    /**
     * Same pattern for the application object, with six parent values, such as workerFactory from
     * getUpgradeStore and notifier from getNotificationManager. A null from the parent aborts
     * injection part-way and leaves the fields set before it in place.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp menstrualCycleTFApp) {
        MenstrualCycleTFAppMembersInjector.injectSettings(menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityTracker()));
        MenstrualCycleTFAppMembersInjector.injectRepository(menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(this.appComponent.getSettings()));
        MenstrualCycleTFAppMembersInjector.injectWorkerFactory(menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(this.appComponent.getUpgradeStore()));
        MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(this.appComponent.getUpdateRequestStore()));
        MenstrualCycleTFAppMembersInjector.injectPreferences(menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(this.appComponent.getPregnancyDao()));
        MenstrualCycleTFAppMembersInjector.injectNotifier(menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationManager()));
        return menstrualCycleTFApp;
    }

    /**
     * Collects the one required dependency; each build call returns a new component over whatever
     * parent the Builder holds at that moment.
     */
    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponentParam) {
            // Rejects null at once with NullPointerException; a second call replaces the parent
            // set by the first.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public LogLastPeriodActivity.LogLastPeriodComponent build() {
            // Throws IllegalStateException when appComponent was never called, so no component is
            // created without a parent.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new LogLastPeriodComponentImpl(this.appComponent);
        }
    }
}
