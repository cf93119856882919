/*
 * Gives a RestoreDataActivity eight dependencies and can also fill the application object, all
 * taken from a parent AppComponent that is the only state held here. Callers use builder(),
 * appComponent(...) and build(); build refuses a missing parent. Every lookup reaches the parent
 * when it is called and is null-checked, so values are never cached and a null binding throws at
 * that call. The activity path writes one field directly, so it also depends on that field staying
 * reachable from this package.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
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

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
final class RestoreDataComponentImpl implements RestoreDataActivity.RestoreDataComponent {
  // This is assigned once by the constructor and never replaced; every getter and inject step
  // reads it.
  private final AppComponent applicationComponent;

  private RestoreDataComponentImpl(AppComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  // Instances come only through this builder, since the constructor is private.
  public static RestoreDataComponentBuilder builder() {
    return new RestoreDataComponentBuilder();
  }

  // The app's six setters get the same parent lookups as in the other login components, for
  // example injectPreferences with the SyncStateStore. A null at any step throws and skips the
  // setters after it.
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationManager()));
    return instance;
  }

  // Eight fields are filled in the order shown, and a null at any step throws and stops there. For
  // example, a null from getPregnancyDao leaves syncManager, userSettings, courseDao and
  // stmCycleDao unset by this call.
  private RestoreDataActivity injectRestoreDataActivity(RestoreDataActivity instance) {
    RestoreDataActivityMembersInjector.injectStmStore(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getStmCycleDao()));
    // The cycleDao field gets the PregnancyInfoRepository from getDayDao, while the separate
    // stmCycleDao field below gets a CycleDao.
    RestoreDataActivityMembersInjector.injectCycleDao(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDayDao()));
    RestoreDataActivityMembersInjector.injectRestClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRestClient()));
    RestoreDataActivityMembersInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyDao()));
    RestoreDataActivityMembersInjector.injectSyncManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUpgradeStore()));
    RestoreDataActivityMembersInjector.injectStmRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getStmDatabase()));
    RestoreDataActivityMembersInjector.injectUserDao(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getEventDao()));
    // The field is assigned here directly because RestoreDataActivityMembersInjector has no setter
    // for stmCycleDao. Renaming that field or narrowing its visibility breaks this line.
    instance.stmCycleDao = Preconditions.checkNotNullFromComponent(applicationComponent.getStmRecordDao());
    return instance;
  }

  // Each getter below calls the parent method of the same name and throws NullPointerException if
  // that returns null.
  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getLogger());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getRestClient());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyDao());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationManager());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getEventDao());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getUpdateRequestStore());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getEventBus());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getEventTracker());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getDayDao());
  }

  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getSettings());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getCycleDao());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationStore());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getActivityTracker());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getStmCycleDao());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getStmDatabase());
  }

  // The CycleDao returned here is the one the activity receives in stmCycleDao.
  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getStmRecordDao());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getWorkManager());
  }

  // This CycleRecalcScheduler is shared by two paths: the activity's syncManager and the app's
  // injectWorkerFactory.
  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getUpgradeStore());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getAlarmScheduler());
  }

  // The application object is filled from the same parent as the activity, so both see whatever
  // instances it supplies.
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  // The activity is changed in place; the reference returned by injectRestoreDataActivity is
  // discarded.
  @Override
  public void inject(RestoreDataActivity activity) {
    injectRestoreDataActivity(activity);
  }

  // The builder keeps the parent until build, and each build call creates a new component over
  // that same parent.
  static final class RestoreDataComponentBuilder {
    private AppComponent applicationComponent;

    private RestoreDataComponentBuilder() {
    }

    /**
     * This method is named appComponent here instead of setApplicationComponent as in the other
     * two builders. It still rejects null right away with NullPointerException.
     */
    public RestoreDataComponentBuilder appComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * If appComponent was never called, this throws IllegalStateException naming AppComponent
     * instead of building a component.
     */
    public RestoreDataActivity.RestoreDataComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new RestoreDataComponentImpl(applicationComponent);
    }
  }
}
