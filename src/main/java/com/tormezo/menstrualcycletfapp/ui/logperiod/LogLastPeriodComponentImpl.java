package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.GeneralSettingsPreferences;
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

/**
 * Implements LogLastPeriodComponent by forwarding every provision method to the wrapped
 * AppComponent. It has no bindings or cached instances of its own, so every call asks appComponent
 * again.
 */
final class LogLastPeriodComponentImpl implements LogLastPeriodActivity.LogLastPeriodComponent {
    private final AppComponent appComponent;

    /**
     * Only reachable through Builder, so appComponent is set whenever an instance exists.
     */
    private LogLastPeriodComponentImpl(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills the activity's injected fields from appComponent; see injectLogLastPeriodActivity.
     */
    @Override
    public void inject(LogLastPeriodActivity logLastPeriodActivity) {
        injectLogLastPeriodActivity(logLastPeriodActivity);
    }

    /**
     * The component also injects the application object, using the same AppComponent instances as
     * the activity.
     */
    @Override
    public void inject(MenstrualCycleTFApp menstrualCycleTFApp) {
        injectMenstrualCycleTFApp(menstrualCycleTFApp);
    }

    /**
     * Each provision method below forwards to the same-named method on appComponent and adds
     * nothing.
     */
    @Override
    public Context context() {
        return Preconditions.d(this.appComponent.context());
    }

    @Override
    public q_2 work() {
        return Preconditions.d(this.appComponent.work());
    }

    @Override
    public ActivityTracker activityTracker() {
        return Preconditions.d(this.appComponent.activityTracker());
    }

    @Override
    public MenstrualCyclePreferences menstrualCyclePreferences() {
        return Preconditions.d(this.appComponent.menstrualCyclePreferences());
    }

    @Override
    public ApiRouter apiRouter() {
        return Preconditions.d(this.appComponent.apiRouter());
    }

    @Override
    public LastEventTimeStore lastEventTimeStore() {
        return Preconditions.d(this.appComponent.lastEventTimeStore());
    }

    @Override
    public PregnancyInfoRepository pregnancyInfoRepository() {
        return Preconditions.d(this.appComponent.pregnancyInfoRepository());
    }

    @Override
    public ThemeStore themeStore() {
        return Preconditions.d(this.appComponent.themeStore());
    }

    @Override
    public ReminderPreferences reminderPreferences() {
        return Preconditions.d(this.appComponent.reminderPreferences());
    }

    @Override
    public GeneralSettingsPreferences generalSettingsPreferences() {
        return Preconditions.d(this.appComponent.generalSettingsPreferences());
    }

    @Override
    public UserSessionPreferences userSessionPreferences() {
        return Preconditions.d(this.appComponent.userSessionPreferences());
    }

    @Override
    public SyncStateStore syncStateStore() {
        return Preconditions.d(this.appComponent.syncStateStore());
    }

    @Override
    public CoursePreferences coursePreferences() {
        return Preconditions.d(this.appComponent.coursePreferences());
    }

    @Override
    public NotificationHelper notificationHelper() {
        return Preconditions.d(this.appComponent.notificationHelper());
    }

    @Override
    public SymptomSequenceStore symptomSequenceStore() {
        return Preconditions.d(this.appComponent.symptomSequenceStore());
    }

    @Override
    public LogFileManager logFileManager() {
        return Preconditions.d(this.appComponent.logFileManager());
    }

    @Override
    public DayRecordDao dayRecordDao() {
        return Preconditions.d(this.appComponent.dayRecordDao());
    }

    @Override
    public CycleUpdater cycleUpdater() {
        return Preconditions.d(this.appComponent.cycleUpdater());
    }

    @Override
    public CycleDao cycleDao() {
        return Preconditions.d(this.appComponent.cycleDao());
    }

    @Override
    public StmPreferences stmPreferences() {
        return Preconditions.d(this.appComponent.stmPreferences());
    }

    @Override
    public CycleRecalcScheduler cycleRecalcScheduler() {
        return Preconditions.d(this.appComponent.cycleRecalcScheduler());
    }

    @Override
    public EventBus eventBus() {
        return Preconditions.d(this.appComponent.eventBus());
    }

    /**
     * Sets exactly five fields on the activity. A new injected field in LogLastPeriodActivity
     * stays unset until a matching line is added here.
     */
    private LogLastPeriodActivity injectLogLastPeriodActivity(LogLastPeriodActivity logLastPeriodActivity) {
        LogLastPeriodActivity_MembersInjector.injectDayRecordDao(logLastPeriodActivity, Preconditions.d(this.appComponent.dayRecordDao()));
        LogLastPeriodActivity_MembersInjector.injectCycleRecalcScheduler(logLastPeriodActivity, Preconditions.d(this.appComponent.cycleRecalcScheduler()));
        LogLastPeriodActivity_MembersInjector.injectEventBus(logLastPeriodActivity, Preconditions.d(this.appComponent.eventBus()));
        LogLastPeriodActivity_MembersInjector.injectUserSessionPreferences(logLastPeriodActivity, Preconditions.d(this.appComponent.userSessionPreferences()));
        LogLastPeriodActivity_MembersInjector.injectApiRouter(logLastPeriodActivity, Preconditions.d(this.appComponent.apiRouter()));
        return logLastPeriodActivity;
    }

    /**
     * Sets exactly six fields on the application. Any further injected field there also needs a
     * line here.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp menstrualCycleTFApp) {
        MenstrualCycleTFAppMembersInjector.injectActivityTracker(menstrualCycleTFApp, Preconditions.d(this.appComponent.activityTracker()));
        MenstrualCycleTFAppMembersInjector.injectUserSessionPreferences(menstrualCycleTFApp, Preconditions.d(this.appComponent.userSessionPreferences()));
        MenstrualCycleTFAppMembersInjector.injectCycleRecalcScheduler(menstrualCycleTFApp, Preconditions.d(this.appComponent.cycleRecalcScheduler()));
        MenstrualCycleTFAppMembersInjector.injectMenstrualCyclePreferences(menstrualCycleTFApp, Preconditions.d(this.appComponent.menstrualCyclePreferences()));
        MenstrualCycleTFAppMembersInjector.injectSyncStateStore(menstrualCycleTFApp, Preconditions.d(this.appComponent.syncStateStore()));
        MenstrualCycleTFAppMembersInjector.injectNotificationHelper(menstrualCycleTFApp, Preconditions.d(this.appComponent.notificationHelper()));
        return menstrualCycleTFApp;
    }

    /**
     * The only way to get an instance; appComponent is the single required input.
     */
    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.b(appComponentParam);
            return this;
        }

        /**
         * Builds a new component on every call, so one builder can produce several components over
         * the same AppComponent.
         */
        public LogLastPeriodActivity.LogLastPeriodComponent build() {
            // Dagger's builder check throws IllegalStateException here when appComponent was never
            // given, rather than failing later inside a provision call.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new LogLastPeriodComponentImpl(this.appComponent);
        }
    }
}
