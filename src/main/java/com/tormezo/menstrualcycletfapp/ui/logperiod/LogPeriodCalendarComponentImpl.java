package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.CycleRangeSource;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.AppSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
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
 * Holds no instances of its own. Every getter and injection reads from the AppComponent given to
 * the builder, so lifetime and sharing follow that component.
 */
final class LogPeriodCalendarComponentImpl implements LogPeriodCalendarActivity.CalendarComponent {

    private final AppComponent appComponent;

    private LogPeriodCalendarComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wiring goes by type, not by getter name. getDayDao fills the PregnancyInfoRepository field,
     * getSettings the UserSessionPreferences, getUpgradeStore the CycleRecalcScheduler and
     * getUpdateRequestStore the MenstrualCyclePreferences. Each call only assigns one field, so
     * the order of these lines does not matter.
     */
    private LogPeriodCalendarActivity injectCalendarActivity(LogPeriodCalendarActivity calendarActivity) {
        // getStmCycleDao yields the DayRecordDao and getStmRecordDao the CycleDao. The injector
        // parameters are typed, so swapping the two getters would not compile.
        LogPeriodCalendarActivity_MembersInjector.injectStmRepository(calendarActivity, Preconditions.d(appComponent.getStmCycleDao()));
        LogPeriodCalendarActivity_MembersInjector.injectStmStore(calendarActivity, Preconditions.d(appComponent.getStmRecordDao()));
        LogPeriodCalendarActivity_MembersInjector.injectSettingsRepository(calendarActivity, Preconditions.d(appComponent.getDayDao()));
        LogPeriodCalendarActivity_MembersInjector.injectUserDao(calendarActivity, Preconditions.d(appComponent.getSettings()));
        LogPeriodCalendarActivity_MembersInjector.injectEventBus(calendarActivity, Preconditions.d(appComponent.getEventBus()));
        LogPeriodCalendarActivity_MembersInjector.injectSettings(calendarActivity, Preconditions.d(appComponent.getUpgradeStore()));
        LogPeriodCalendarActivity_MembersInjector.injectCycleRepository(calendarActivity, Preconditions.d(appComponent.getUpdateRequestStore()));
        return calendarActivity;
    }

    /**
     * Fills the application's fields from the same AppComponent. SyncStateStore comes from
     * getPregnancyDao and NotificationHelper from getNotificationManager, again matched by type
     * rather than by name.
     */
    private MenstrualCycleTFApp injectApp9(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectActivityTracker(instance, Preconditions.d(appComponent.getActivityTracker()));
        MenstrualCycleTFAppMembersInjector.injectUserSessionPreferences(instance, Preconditions.d(appComponent.getSettings()));
        MenstrualCycleTFAppMembersInjector.injectCycleRecalcScheduler(instance, Preconditions.d(appComponent.getUpgradeStore()));
        MenstrualCycleTFAppMembersInjector.injectMenstrualCyclePreferences(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
        MenstrualCycleTFAppMembersInjector.injectSyncStateStore(instance, Preconditions.d(appComponent.getPregnancyDao()));
        MenstrualCycleTFAppMembersInjector.injectNotificationHelper(instance, Preconditions.d(appComponent.getNotificationManager()));
        return instance;
    }

    /**
     * Each getter asks AppComponent again on every call, so two calls return whatever that
     * component hands out. This class never caches the result.
     */
    @Override
    public SyncStateStore getPregnancyDao() {
        return Preconditions.d(appComponent.getPregnancyDao());
    }

    @Override
    public StmPreferences getStmDatabase() {
        return Preconditions.d(appComponent.getStmDatabase());
    }

    @Override
    public CycleRangeSource getAlarmScheduler() {
        return Preconditions.d(appComponent.getAlarmScheduler());
    }

    @Override
    public CycleRecalcScheduler getUpgradeStore() {
        return Preconditions.d(appComponent.getUpgradeStore());
    }

    @Override
    public CoursePreferences getEventDao() {
        return Preconditions.d(appComponent.getEventDao());
    }

    @Override
    public EventBus getEventBus() {
        return Preconditions.d(appComponent.getEventBus());
    }

    @Override
    public UserSessionPreferences getSettings() {
        return Preconditions.d(appComponent.getSettings());
    }

    @Override
    public ActivityTracker getActivityTracker() {
        return Preconditions.d(appComponent.getActivityTracker());
    }

    @Override
    public SymptomSequenceStore getNotificationStore() {
        return Preconditions.d(appComponent.getNotificationStore());
    }

    @Override
    public LastEventTimeStore getEventTracker() {
        return Preconditions.d(appComponent.getEventTracker());
    }

    @Override
    public Context getContext() {
        return Preconditions.d(appComponent.getContext());
    }

    @Override
    public q_2 getWorkManager() {
        return Preconditions.d(appComponent.getWorkManager());
    }

    @Override
    public MenstrualCyclePreferences getUpdateRequestStore() {
        return Preconditions.d(appComponent.getUpdateRequestStore());
    }

    @Override
    public NotificationHelper getNotificationManager() {
        return Preconditions.d(appComponent.getNotificationManager());
    }

    @Override
    public ApiRouter getRestClient() {
        return Preconditions.d(appComponent.getRestClient());
    }

    @Override
    public void inject(LogPeriodCalendarActivity activity) {
        injectCalendarActivity(activity);
    }

    @Override
    public DayRecordDao getStmCycleDao() {
        return Preconditions.d(appComponent.getStmCycleDao());
    }

    @Override
    public LogFileManager getLogger() {
        return Preconditions.d(appComponent.getLogger());
    }

    @Override
    public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
        injectApp9(menstrualCycleTFApp);
    }

    @Override
    public CycleDao getStmRecordDao() {
        return Preconditions.d(appComponent.getStmRecordDao());
    }

    @Override
    public AppSettingsPreferences getCycleDao() {
        return Preconditions.d(appComponent.getCycleDao());
    }

    @Override
    public ThemeStore getCycleStore() {
        return Preconditions.d(appComponent.getCycleStore());
    }

    @Override
    public ReminderPreferences getPregnancyStore() {
        return Preconditions.d(appComponent.getPregnancyStore());
    }

    @Override
    public PregnancyInfoRepository getDayDao() {
        return Preconditions.d(appComponent.getDayDao());
    }

    /**
     * The AppComponent is the only input, and it must be set before build.
     */
    static final class Builder {
        private AppComponent appComponent;

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.b(appComponent);
            return this;
        }

        /**
         * Refuses to build until setAppComponent has supplied an AppComponent, so a built
         * component always has a source for its getters.
         */
        public LogPeriodCalendarActivity.CalendarComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LogPeriodCalendarComponentImpl(appComponent);
        }

        private Builder() {
        }
    }
}
