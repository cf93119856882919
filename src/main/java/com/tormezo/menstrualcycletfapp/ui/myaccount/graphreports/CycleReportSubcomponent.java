/*
 * Gives the cycle report screen its two dependencies and exposes the full set of AppComponent
 * provisions through getters that forward one call each. The only setup path is builder(), then
 * appComponent(...), then build(). After that, inject or injectApp may be called any number of
 * times. Every value is fetched fresh from the AppComponent and checked for null, so a missing
 * provision fails with a NullPointerException at the call that needs it rather than later inside
 * the activity.
 */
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

import org.greenrobot.eventbus.EventBus;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

// Component for CycleReportActivity; every provision is taken from the app component.
final class CycleReportSubcomponent implements CycleReportActivity.CycleReportComponent {
  /**
   * Set once by the private constructor and never reassigned. Every getter and both injection
   * methods depend on it.
   */
  private final AppComponent appComponent;

  /**
   * Reached only through Builder.build, which has already verified that the argument is present.
   */
  private CycleReportSubcomponent(AppComponent appComponentParam) {
    appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only two fields are filled for this screen. The stm CycleDao comes from getStmRecordDao and
   * the UserSessionPreferences from getSettings, so the pairing follows the returned types rather
   * than the getter names. If the first provision is null, the exception stops the run before the
   * preferences are set.
   */
  private CycleReportActivity injectCycleReportActivity(CycleReportActivity instance) {
    CycleReportActivityInjector.injectCycleDao(instance, checkNotNullFromComponent(appComponent.getStmRecordDao()));
    CycleReportActivityInjector.injectUserSessionPreferences(instance, checkNotNullFromComponent(appComponent.getSettings()));
    return instance;
  }

  /**
   * Fills six fields on the application object, each from its own provision. For example,
   * injectRepository gets the UserSessionPreferences from getSettings, and injectPreferences gets
   * the SyncStateStore from getPregnancyDao. A null anywhere aborts the run, but the assignments
   * made before it remain.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Like each provision getter here, this returns whatever the AppComponent hands back at call
   * time. A null result is turned into a NullPointerException rather than passed on.
   */
  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SyncStateStore getPregnancyDao(
      ) {
    return checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.StmPreferences getStmDatabase(
      ) {
    return checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public CycleUpdater getAlarmScheduler(
      ) {
    return checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore(
      ) {
    return checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public CoursePreferences getEventDao(
      ) {
    return checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public EventBus getEventBus(
      ) {
    return checkNotNullFromComponent(appComponent.getEventBus());
  }

  /**
   * Delegates to the private helper. The activity is modified in place, so its return value is
   * dropped.
   */
  @Override
  public void inject(CycleReportActivity activity) {
    injectCycleReportActivity(activity);
  }

  @Override
  public UserSessionPreferences getSettings(
      ) {
    return checkNotNullFromComponent(appComponent.getSettings());
  }

  @Override
  public ActivityTracker getActivityTracker(
      ) {
    return checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore getNotificationStore(
      ) {
    return checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore getEventTracker(
      ) {
    return checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public Context getContext(
      ) {
    return checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public androidx.work.WorkManager getWorkManager(
      ) {
    return checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences getUpdateRequestStore(
      ) {
    return checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.notification.NotificationHelper getNotificationManager(
      ) {
    return checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestClient(
      ) {
    return checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao getStmCycleDao(
      ) {
    return checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.log.LogFileManager getLogger(
      ) {
    return checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Allows the application object to be filled through this component, drawing on the same
   * AppComponent as the activity.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.CycleDao getStmRecordDao(
      ) {
    return checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences getCycleDao(
      ) {
    return checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore(
      ) {
    return checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore(
      ) {
    return checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao(
      ) {
    return checkNotNullFromComponent(appComponent.getDayDao());
  }

  /**
   * Holds the single required input until build. Repeated build calls each return a separate
   * component that wraps the same AppComponent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException. A later call overwrites an earlier
     * value.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    public CycleReportActivity.CycleReportComponent build() {
      // If appComponent was never supplied, this throws an IllegalStateException, so no component
      // is ever created with a null field.
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleReportSubcomponent(appComponent);
    }
  }
}
