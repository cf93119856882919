/*
 * Supplies the upgrade screen's dependencies by delegating to an AppComponent held from
 * construction. An instance can only be made through Builder, and build() refuses to create one
 * until a non-null AppComponent has been set. Every getter forwards to the AppComponent getter of
 * the same name and throws NullPointerException if that returns null, so nothing is created or
 * cached here. The two inject methods read values from those same getters and pass them, in a
 * fixed order, to the static setters of MenstrualCycleTFAppMembersInjector or
 * UpgradeToPaulaActivity_MembersInjector.
 */
package com.tormezo.menstrualcycletfapp.ui.upgradeapp;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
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

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the nested component interface of UpgradeToPaulaActivity, which extends AppComponent,
 * so this class must provide every AppComponent getter as well as both inject methods.
 */
final class DaggerUpgradeToPaulaComponent implements UpgradeToPaulaActivity.UpgradeToPaulaComponent {
  /**
   * The only state here; it is set once by the private constructor and read by every getter and
   * inject helper. Each call asks it again, so whether instances are shared across calls depends
   * entirely on what AppComponent returns.
   */
  private final AppComponent appComponent;

  /**
   * Private so that construction goes through Builder.build(), which has already rejected a
   * missing AppComponent.
   */
  private DaggerUpgradeToPaulaComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Returns a new Builder on each call; setAppComponent must be called on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Like each getter below, this is a straight pass-through: the returned type is whatever the
   * AppComponent getter of the same name declares, and a null from that getter becomes a
   * NullPointerException here rather than at the caller.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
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
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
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
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public void inject(UpgradeToPaulaActivity activity) {
    injectUpgradeToPaulaActivity(activity);
  }

  /**
   * Required by AppComponent; sets six fields on the application object through
   * injectMenstrualCycleTFApp.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * Each line reads one value from appComponent, null-checks it and passes it to a static setter.
   * A null value throws partway through, so the setters after it never run.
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
   * Assigns userRepository, apiService, appSettings and localeStore in that order. onCreate reads
   * localeStore right after super.onCreate, so this must have run by then.
   */
  private UpgradeToPaulaActivity injectUpgradeToPaulaActivity(UpgradeToPaulaActivity instance) {
    UpgradeToPaulaActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    UpgradeToPaulaActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    UpgradeToPaulaActivity_MembersInjector.injectAppSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    UpgradeToPaulaActivity_MembersInjector.injectLocaleStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Holds the single required dependency until build(); build() does not reset it.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null immediately with a NullPointerException, so a missing component shows up at
      // this setter call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UpgradeToPaulaActivity.UpgradeToPaulaComponent build() {
      // Throws IllegalStateException naming AppComponent if setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUpgradeToPaulaComponent(appComponent);
    }
  }
}
