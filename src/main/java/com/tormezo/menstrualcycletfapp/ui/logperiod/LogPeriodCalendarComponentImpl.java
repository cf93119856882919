/*
 * Hands out dependencies for the log-period calendar screen by forwarding every request to one
 * AppComponent, and fills the screen's and the app's fields from those same providers. Callers
 * first go through builder(), appComponent(...) and build(), then call inject on the activity,
 * injectApp on the application, or any getter. Every value passes Dagger's
 * checkNotNullFromComponent on the way out, so a null from AppComponent surfaces as a
 * NullPointerException at that call rather than as a null field. Nothing is cached here; each call
 * goes back to AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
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

final class LogPeriodCalendarComponentImpl implements LogPeriodCalendarActivity.CalendarComponent {

    /**
     * Set once by the constructor and never changed; it is the single source for every getter and
     * injector below, so whether a call returns a shared or a new object is decided by
     * AppComponent.
     */
    private final AppComponent appComponent;

    /**
     * Private so that only Builder.build() creates instances, after it has checked that
     * appComponent is non-null.
     */
    private LogPeriodCalendarComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call returns a fresh, empty Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Writes seven activity fields through the static setters, one provider each, and returns the
     * same activity. The order has no effect because each setter only assigns its own field, but a
     * failing null check midway leaves the earlier fields set and the later ones untouched.
     */
    private LogPeriodCalendarActivity injectCalendarActivity(LogPeriodCalendarActivity calendarActivity) {
        // Getter names do not follow the types they return: getStmCycleDao gives the DayRecordDao
        // stored in dayRecordDatabase, while getStmRecordDao on the next line gives the CycleDao
        // stored in cycleDatabase, so match by type when moving these.
        LogPeriodCalendarActivity_MembersInjector.injectStmRepository(calendarActivity, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
        LogPeriodCalendarActivity_MembersInjector.injectStmStore(calendarActivity, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
        // Likewise getDayDao supplies the PregnancyInfoRepository, getSettings the
        // UserSessionPreferences, getUpgradeStore the CycleRecalcScheduler and
        // getUpdateRequestStore the MenstrualCyclePreferences.
        LogPeriodCalendarActivity_MembersInjector.injectSettingsRepository(calendarActivity, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
        LogPeriodCalendarActivity_MembersInjector.injectUserDao(calendarActivity, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
        LogPeriodCalendarActivity_MembersInjector.injectEventBus(calendarActivity, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
        LogPeriodCalendarActivity_MembersInjector.injectSettings(calendarActivity, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
        LogPeriodCalendarActivity_MembersInjector.injectCycleRepository(calendarActivity, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
        return calendarActivity;
    }

    /**
     * Fills the application object from six providers and returns it; getSettings, getUpgradeStore
     * and getUpdateRequestStore feed both this path and the activity path above.
     */
    private MenstrualCycleTFApp injectApp9(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
        MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
        MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
        MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
        MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
        MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
        return instance;
    }

    /**
     * Each getter below has the same shape: ask AppComponent, null-check, return. The check runs
     * on every call, so a provider that starts returning null fails on the very call that receives
     * it.
     */
    @Override
    public SyncStateStore getPregnancyDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
    }

    @Override
    public StmPreferences getStmDatabase() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
    }

    @Override
    public CycleUpdater getAlarmScheduler() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
    }

    @Override
    public CycleRecalcScheduler getUpgradeStore() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
    }

    @Override
    public CoursePreferences getEventDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
    }

    @Override
    public EventBus getEventBus() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
    }

    @Override
    public UserSessionPreferences getSettings() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSettings());
    }

    @Override
    public ActivityTracker getActivityTracker() {
        return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
    }

    @Override
    public SymptomSequenceStore getNotificationStore() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
    }

    @Override
    public LastEventTimeStore getEventTracker() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }

    @Override
    public WorkManager getWorkManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
    }

    @Override
    public MenstrualCyclePreferences getUpdateRequestStore() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
    }

    @Override
    public NotificationHelper getNotificationManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
    }

    @Override
    public ApiRouter getRestClient() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
    }

    /**
     * Entry point for the calendar activity; the helper's return value is dropped because the
     * activity is changed in place, and its injected fields are written only by this call.
     */
    @Override
    public void inject(LogPeriodCalendarActivity activity) {
        injectCalendarActivity(activity);
    }

    @Override
    public DayRecordDao getStmCycleDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
    }

    @Override
    public LogFileManager getLogger() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
    }

    /**
     * Forwards to injectApp9; the application is changed in place, so the returned reference is
     * not needed.
     */
    @Override
    public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
        injectApp9(menstrualCycleTFApp);
    }

    /**
     * Returns CycleDao even though the similarly named getStmCycleDao returns DayRecordDao; the
     * activity's cycleDatabase field is fed from here.
     */
    @Override
    public CycleDao getStmRecordDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
    }

    @Override
    public ConsultationSettingsPreferences getCycleDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
    }

    @Override
    public ThemeStore getCycleStore() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
    }

    @Override
    public ReminderPreferences getPregnancyStore() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
    }

    /**
     * Hands out PregnancyInfoRepository, which injectCalendarActivity stores in
     * pregnancyInfoDatabase.
     */
    @Override
    public PregnancyInfoRepository getDayDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
    }

    /**
     * Collects the one required AppComponent; calling appComponent(...) again replaces the earlier
     * value.
     */
    static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once on a null argument, so the field is
            // only ever null when this setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Refuses to build until appComponent(...) has supplied an AppComponent, so a built
         * component always has a source for its getters.
         */
        public LogPeriodCalendarActivity.CalendarComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LogPeriodCalendarComponentImpl(appComponent);
        }

        /**
         * Private so builders only come from builder().
         */
        private Builder() {
        }
    }
}
