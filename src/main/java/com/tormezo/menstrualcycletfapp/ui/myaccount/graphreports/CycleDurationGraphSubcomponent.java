package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import org.greenrobot.eventbus.c_2;

import static dagger.internal.Preconditions.b;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.d;

// Component for CycleDurationGraphActivity; every provision is taken from the app component.
final class CycleDurationGraphSubcomponent implements CycleDurationGraphActivity.CycleDurationGraphComponent {
  /**
   * The only state. Every provision below reads through it on each call, so this class keeps no
   * instance of its own.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the app
   * component was set.
   */
  private CycleDurationGraphSubcomponent(AppComponent appComponentParam) {
    appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are paired with provisions by type, not by getter name: getStmRecordDao supplies the
   * stm CycleDao, getStmCycleDao the DayRecordDao, getDayDao the PregnancyInfoRepository. Keep
   * these pairings if a getter is renamed or its return type changes.
   */
  private CycleDurationGraphActivity injectCycleDurationGraphActivity(
      CycleDurationGraphActivity instance) {
    CycleDurationGraphInjector.injectCycleDao(instance, d(appComponent.getStmRecordDao()));
    CycleDurationGraphInjector.injectDayRecordDao(instance, d(appComponent.getStmCycleDao()));
    CycleDurationGraphInjector.injectPregnancyInfoRepository(instance, d(appComponent.getDayDao()));
    CycleDurationGraphInjector.injectUserSessionPreferences(instance, d(appComponent.getSettings()));
    return instance;
  }

  /**
   * Sets the same six application members as the other graph-report components do, so keep the
   * three in step. The pairing is again by type: getUpgradeStore gives the CycleRecalcScheduler,
   * getUpdateRequestStore the MenstrualCyclePreferences, getPregnancyDao the SyncStateStore,
   * getNotificationManager the NotificationHelper.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectActivityTracker(instance, d(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserSessionPreferences(instance, d(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectCycleRecalcScheduler(instance, d(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectMenstrualCyclePreferences(instance, d(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectSyncStateStore(instance, d(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHelper(instance, d(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Every provision method forwards to the same-named app component method. The return types
   * follow the app component, not the method names.
   */
  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SyncStateStore getPregnancyDao(
      ) {
    return d(appComponent.getPregnancyDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.StmPreferences getStmDatabase(
      ) {
    return d(appComponent.getStmDatabase());
  }

  @Override
  public CycleUpdater getAlarmScheduler(
      ) {
    return d(appComponent.getAlarmScheduler());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore(
      ) {
    return d(appComponent.getUpgradeStore());
  }

  @Override
  public CoursePreferences getEventDao(
      ) {
    return d(appComponent.getEventDao());
  }

  @Override
  public c_2 getEventBus(
      ) {
    return d(appComponent.getEventBus());
  }

  @Override
  public UserSessionPreferences getSettings(
      ) {
    return d(appComponent.getSettings());
  }

  @Override
  public ActivityTracker getActivityTracker(
      ) {
    return d(appComponent.getActivityTracker());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore getNotificationStore(
      ) {
    return d(appComponent.getNotificationStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore getEventTracker(
      ) {
    return d(appComponent.getEventTracker());
  }

  @Override
  public Context getContext(
      ) {
    return d(appComponent.getContext());
  }

  @Override
  public androidx.work.q_2 getWorkManager(
      ) {
    return d(appComponent.getWorkManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences getUpdateRequestStore(
      ) {
    return d(appComponent.getUpdateRequestStore());
  }

  /**
   * Fills the activity's fields in place. The instance returned by the helper is discarded.
   */
  @Override
  public void inject(CycleDurationGraphActivity activity) {
    injectCycleDurationGraphActivity(activity);
  }

  @Override
  public com.tormezo.menstrualcycletfapp.notification.NotificationHelper getNotificationManager(
      ) {
    return d(appComponent.getNotificationManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestClient(
      ) {
    return d(appComponent.getRestClient());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao getStmCycleDao(
      ) {
    return d(appComponent.getStmCycleDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.log.LogFileManager getLogger(
      ) {
    return d(appComponent.getLogger());
  }

  /**
   * Runs the application-member injection through this component instead of the app component.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.CycleDao getStmRecordDao(
      ) {
    return d(appComponent.getStmRecordDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.AppSettingsPreferences getCycleDao(
      ) {
    return d(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore(
      ) {
    return d(appComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore(
      ) {
    return d(appComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao(
      ) {
    return d(appComponent.getDayDao());
  }

  /**
   * The app component is the only input. It must be given before build.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // A second call replaces the earlier value.
      this.appComponent = b(appComponentParam);
      return this;
    }

    public CycleDurationGraphActivity.CycleDurationGraphComponent build() {
      // Throws IllegalStateException if appComponent was never called, so an unset parent fails
      // here and not on first use.
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleDurationGraphSubcomponent(appComponent);
    }
  }
}
