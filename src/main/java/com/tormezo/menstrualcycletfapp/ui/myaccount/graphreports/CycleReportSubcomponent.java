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

// Component for CycleReportActivity; every provision is taken from the app component.
final class CycleReportSubcomponent implements CycleReportActivity.CycleReportComponent {
  /**
   * The only state. Each provision is fetched from it anew on every call, and nothing is kept
   * here.
   */
  private final AppComponent appComponent;

  /**
   * Private, so only Builder.build creates it, and only after the app component has been checked.
   */
  private CycleReportSubcomponent(AppComponent appComponentParam) {
    appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets just two fields. The stm CycleDao comes from getStmRecordDao, whose name does not match
   * its type, and the UserSessionPreferences comes from getSettings.
   */
  private CycleReportActivity injectCycleReportActivity(CycleReportActivity instance) {
    CycleReportActivityInjector.injectCycleDao(instance, d(appComponent.getStmRecordDao()));
    CycleReportActivityInjector.injectUserSessionPreferences(instance, d(appComponent.getSettings()));
    return instance;
  }

  /**
   * Identical to the application injection in the other graph-report components. Changing one
   * without the others gives the application different members depending on which component
   * injected it. Provisions are matched by type: getUpgradeStore yields the CycleRecalcScheduler
   * and getPregnancyDao the SyncStateStore.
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
   * Pure delegation. Each return type must equal that of the app component method with the same
   * name, whatever that name suggests.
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

  /**
   * Injects into the given activity in place. The helper's return value is not used.
   */
  @Override
  public void inject(CycleReportActivity activity) {
    injectCycleReportActivity(activity);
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
   * Injects the application object using this component's delegating provisions.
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
   * Holds the single required input until build.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // Calling it again overwrites the earlier value.
      this.appComponent = b(appComponentParam);
      return this;
    }

    public CycleReportActivity.CycleReportComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent was never called.
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleReportSubcomponent(appComponent);
    }
  }
}
