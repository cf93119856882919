package com.tormezo.menstrualcycletfapp.ui.user.profile;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.StmUserDao;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.c_2;

/**
 * A thin wrapper over AppComponent. It stores nothing but that reference, so every dependency it
 * injects or provides comes from the parent at call time.
 */
final class LogoutDialogActivityComponentImpl implements LogoutDialogActivity.LogoutDialogComponent {
  private final AppComponent appComponent;

  /**
   * Private so only Builder.build constructs it, after appComponent has been checked.
   */
  private LogoutDialogActivityComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LogoutDialogActivity activity) {
    // The helper returns the activity, but that value is not used here.
    injectLogoutDialogActivity(activity);
  }

  /**
   * The activity receives exactly three dependencies from this component: the results of
   * getSettings, getRestClient and getPregnancyDao. Each is fetched anew from appComponent.
   */
  private LogoutDialogActivity injectLogoutDialogActivity(LogoutDialogActivity instance) {
    LogoutDialogMembersInjector.injectUserSession(instance, Preconditions.d(appComponent.getSettings()));
    LogoutDialogMembersInjector.injectApiService(instance, Preconditions.d(appComponent.getRestClient()));
    LogoutDialogMembersInjector.injectLocalStore(instance, Preconditions.d(appComponent.getPregnancyDao()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApplication(app);
  }

  /**
   * Same wiring as the other profile components. Injecting the app through any of them assigns the
   * same six AppComponent provisions.
   */
  private MenstrualCycleTFApp injectApplication(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.d(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.d(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.d(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.d(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.d(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * The methods below forward to appComponent without caching. Identity across calls depends
   * entirely on how AppComponent supplies each type.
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
  public CycleUpdater getAlarmScheduler() {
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
  public c_2 getEventBus() {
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
  public StmUserDao getStmCycleDao() {
    return Preconditions.d(appComponent.getStmCycleDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.d(appComponent.getLogger());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.d(appComponent.getStmRecordDao());
  }

  @Override
  public SettingsPreferences getCycleDao() {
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

  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns this so calls can be chained. A later call replaces the stored component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    /**
     * May be called repeatedly. Every call yields a new component over the same appComponent.
     */
    public LogoutDialogActivity.LogoutDialogComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException when appComponent is still
      // unset, so build cannot succeed without a parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LogoutDialogActivityComponentImpl(appComponent);
    }
  }
}
