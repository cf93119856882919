/*
 * Wires a LogoutDialogActivity and the application object from an AppComponent. The Builder must
 * be given a non-null AppComponent before build() creates the component, which stores only that
 * reference. inject sets three activity fields, the user session, the REST client and a
 * SyncStateStore, in that order. Every getter forwards to the AppComponent method of the same name
 * and checks the result for null each time it is called.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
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
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Only the LogoutDialogComponent interface is visible outside this package, via build().
 */
final class LogoutDialogActivityComponentImpl implements LogoutDialogActivity.LogoutDialogComponent {
  /**
   * The one piece of state; assigned once and read by every method below.
   */
  private final AppComponent appComponent;

  /**
   * Private, so construction goes through Builder.build() and its requirement check.
   */
  private LogoutDialogActivityComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LogoutDialogActivity activity) {
    // The helper's return value is not used; the activity's fields are set in place.
    injectLogoutDialogActivity(activity);
  }

  private LogoutDialogActivity injectLogoutDialogActivity(LogoutDialogActivity instance) {
    // Order matters only on failure. checkNotNullFromComponent throws NullPointerException on a
    // null provision, so a null from getRestClient leaves userSession set but apiService and
    // localStore untouched.
    LogoutDialogMembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    LogoutDialogMembersInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    // localStore receives the SyncStateStore that getPregnancyDao returns.
    LogoutDialogMembersInjector.injectLocalStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApplication(app);
  }

  /**
   * The application gets six fields in sequence, and any null provision throws before the rest are
   * assigned.
   */
  private MenstrualCycleTFApp injectApplication(MenstrualCycleTFApp instance) {
    // The method names and argument types differ: injectSettings takes the ActivityTracker and
    // injectDatabaseHelper the MenstrualCyclePreferences.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Each getter below passes the AppComponent's object through unchanged, re-fetching it on every
   * call and throwing NullPointerException if it is null.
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

  @Override
  public DayRecordDao getStmCycleDao() {
    // The return type is DayRecordDao; getStmRecordDao below returns a CycleDao and getDayDao a
    // PregnancyInfoRepository.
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
   * Gathers the single required dependency; each build() yields a new component over the same
   * AppComponent.
   */
  static final class Builder {
    /**
     * Null until appComponent(...) is called.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LogoutDialogActivity.LogoutDialogComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LogoutDialogActivityComponentImpl(appComponent);
    }
  }
}
