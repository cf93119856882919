package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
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

import cycle.logic.CycleRangeSource;
import cycle.logic.CycleRecalcScheduler;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Getters here ask AppComponent on every call and keep nothing, so any caching or singleton
 * behaviour comes from AppComponent.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
final class RestoreDataComponentImpl implements RestoreDataActivity.RestoreDataComponent {
  // This is the only state. It is set once by the private constructor and is non-null after
  // build() returns.
  private final AppComponent applicationComponent;

  // The constructor is private; instances are made only by RestoreDataComponentBuilder.build().
  private RestoreDataComponentImpl(AppComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static RestoreDataComponentBuilder builder() {
    return new RestoreDataComponentBuilder();
  }

  // These six app setters and their sources are the same as in the login and reset-password
  // components.
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.d(applicationComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.d(applicationComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.d(applicationComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.d(applicationComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.d(applicationComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.d(applicationComponent.getNotificationManager()));
    return instance;
  }

  // All seven calls are plain field assignments, so their order is free. Slots pair by type, not
  // by name: the stm-store slot gets a DayRecordDao from getStmCycleDao, and the cycle-dao slot
  // gets a PregnancyInfoRepository from getDayDao. The sync-manager slot gets a
  // CycleRecalcScheduler from getUpgradeStore, and the user-dao slot gets CoursePreferences from
  // getEventDao.
  private RestoreDataActivity injectRestoreDataActivity(RestoreDataActivity instance) {
    RestoreDataActivityMembersInjector.injectStmStore(instance, Preconditions.d(applicationComponent.getStmCycleDao()));
    RestoreDataActivityMembersInjector.injectCycleDao(instance, Preconditions.d(applicationComponent.getDayDao()));
    RestoreDataActivityMembersInjector.injectRestClient(instance, Preconditions.d(applicationComponent.getRestClient()));
    RestoreDataActivityMembersInjector.injectSessionStore(instance, Preconditions.d(applicationComponent.getPregnancyDao()));
    RestoreDataActivityMembersInjector.injectSyncManager(instance, Preconditions.d(applicationComponent.getUpgradeStore()));
    RestoreDataActivityMembersInjector.injectStmRepository(instance, Preconditions.d(applicationComponent.getStmDatabase()));
    RestoreDataActivityMembersInjector.injectUserDao(instance, Preconditions.d(applicationComponent.getEventDao()));
    return instance;
  }

  // These pass-through getters mirror AppComponent's names and types unchanged.
  @Override
  public LogFileManager getLogger() {
    return Preconditions.d(applicationComponent.getLogger());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.d(applicationComponent.getRestClient());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.d(applicationComponent.getPregnancyDao());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.d(applicationComponent.getNotificationManager());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.d(applicationComponent.getEventDao());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.d(applicationComponent.getUpdateRequestStore());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.d(applicationComponent.getEventBus());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.d(applicationComponent.getEventTracker());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.d(applicationComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.d(applicationComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.d(applicationComponent.getDayDao());
  }

  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.d(applicationComponent.getSettings());
  }

  @Override
  public GeneralSettingsPreferences getCycleDao() {
    return Preconditions.d(applicationComponent.getCycleDao());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.d(applicationComponent.getNotificationStore());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.d(applicationComponent.getActivityTracker());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.d(applicationComponent.getStmCycleDao());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.d(applicationComponent.getStmDatabase());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.d(applicationComponent.getStmRecordDao());
  }

  @Override
  public q_2 getWorkManager() {
    return Preconditions.d(applicationComponent.getWorkManager());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.d(applicationComponent.getUpgradeStore());
  }

  @Override
  public Context getContext() {
    return Preconditions.d(applicationComponent.getContext());
  }

  @Override
  public CycleRangeSource getAlarmScheduler() {
    return Preconditions.d(applicationComponent.getAlarmScheduler());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  // The activity is filled in place with seven dependencies, more than either sibling component
  // sets.
  @Override
  public void inject(RestoreDataActivity activity) {
    injectRestoreDataActivity(activity);
  }

  static final class RestoreDataComponentBuilder {
    private AppComponent applicationComponent;

    private RestoreDataComponentBuilder() {
    }

    /**
     * Repeated calls before build() keep only the last value.
     */
    public RestoreDataComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.b(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if no AppComponent was supplied. Each call returns a new
     * component over the same AppComponent.
     */
    public RestoreDataActivity.RestoreDataComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new RestoreDataComponentImpl(applicationComponent);
    }
  }
}
