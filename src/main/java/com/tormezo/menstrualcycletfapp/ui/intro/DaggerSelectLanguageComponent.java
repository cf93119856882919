/*
 * Implements the SelectLanguageComponent interface by forwarding every provision method to a
 * single AppComponent supplied through the nested Builder. Each getter calls the AppComponent
 * method of the same name and passes the result through checkNotNullFromComponent, so a null from
 * the parent fails at that call rather than later. The two injection entry points write values
 * into an activity or application instance through static member-injector methods, again pulling
 * each value from the AppComponent. Instances are only created by Builder.build, which refuses to
 * proceed until appComponent has been set.
 */
package com.tormezo.menstrualcycletfapp.ui.intro;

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

final class DaggerSelectLanguageComponent implements SelectLanguageActivity.SelectLanguageComponent {
    /**
     * Parent component that supplies every object this class hands out; it is set once in the
     * constructor and never replaced.
     */
    private final AppComponent appComponent;

    /**
     * Private so that construction goes through Builder, which has already checked that the
     * argument is non-null.
     */
    private DaggerSelectLanguageComponent(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SelectLanguageActivity activity) {
        injectSelectLanguageActivity(activity);
    }

    /**
     * Fills the application object's fields. Nothing is scoped or cached in this class, so each
     * call asks the parent again for every value.
     */
    @Override
    public void injectApp(MenstrualCycleTFApp app) {
        injectMenstrualCycleTFApp(app);
    }

    @Override
    public SyncStateStore getPregnancyDao() {
        // Returns whatever the parent's getPregnancyDao returns. checkNotNullFromComponent throws
        // if that is null, so callers never receive null from these getters; the same holds for
        // every getter below.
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

    @Override
    public DayRecordDao getStmCycleDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
    }

    @Override
    public LogFileManager getLogger() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
    }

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

    @Override
    public PregnancyInfoRepository getDayDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
    }

    /**
     * Sets six members on the application, one per static injector call. Each value is fetched
     * from appComponent and null-checked before it is assigned. The same instance is returned, and
     * injectApp ignores the return value.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
        MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
        MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
        MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
        MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
        MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));

        return instance;
    }

    /**
     * Only the preferences field is set. It receives the MenstrualCyclePreferences returned by
     * getUpdateRequestStore, which SelectLanguageActivity reads and writes the language through.
     */
    private SelectLanguageActivity injectSelectLanguageActivity(SelectLanguageActivity instance) {
        SelectLanguageActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));

        return instance;
    }

    /**
     * Collects the one required dependency; appComponent must be called before build.
     */
    static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(AppComponent appComponentBuilder) {
            // checkNotNull rejects a null argument immediately instead of deferring the failure to
            // build.
            this.appComponent = Preconditions.checkNotNull(appComponentBuilder);
            return this;
        }

        public SelectLanguageActivity.SelectLanguageComponent build() {
            // Throws IllegalStateException naming AppComponent if appComponent was never called on
            // this builder.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new DaggerSelectLanguageComponent(appComponent);
        }
    }
}
