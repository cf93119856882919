/*
 * Supplies the cycle duration graph screen and the application object with dependencies, reading
 * every one of them from a single AppComponent. A caller gets an instance through builder(),
 * passes in the AppComponent, and calls build(). After that, inject fills the activity's fields
 * and each getter forwards one call to the AppComponent provision of the same name. Nothing is
 * cached here, so each call asks the AppComponent again, and whether two calls see the same object
 * depends on that component's own scoping.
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

// Component for CycleDurationGraphActivity; every provision is taken from the app component.
final class CycleDurationGraphSubcomponent implements CycleDurationGraphActivity.CycleDurationGraphComponent {
  /**
   * The only state, set once in the constructor and read by every getter and by both injection
   * methods. Builder.build has already rejected a missing value, so it is never null here.
   */
  private final AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build, which checks the argument before this
   * runs.
   */
  private CycleDurationGraphSubcomponent(AppComponent appComponentParam) {
    appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hands the activity four dependencies in a fixed order and returns the same instance. The
   * AppComponent getter names do not match what they return, so the pairing here follows the
   * types. getStmRecordDao yields the stm CycleDao for injectCycleDao, getStmCycleDao the
   * DayRecordDao, getDayDao the PregnancyInfoRepository, and getSettings the
   * UserSessionPreferences. If one provision returns null, checkNotNullFromComponent throws a
   * NullPointerException, and the fields after it stay unset.
   */
  private CycleDurationGraphActivity injectCycleDurationGraphActivity(
      CycleDurationGraphActivity instance) {
    CycleDurationGraphInjector.injectCycleDao(instance, checkNotNullFromComponent(appComponent.getStmRecordDao()));
    CycleDurationGraphInjector.injectDayRecordStore(instance, checkNotNullFromComponent(appComponent.getStmCycleDao()));
    CycleDurationGraphInjector.injectPregnancyInfoRepository(instance, checkNotNullFromComponent(appComponent.getDayDao()));
    CycleDurationGraphInjector.injectUserSessionPreferences(instance, checkNotNullFromComponent(appComponent.getSettings()));
    return instance;
  }

  /**
   * Sets six fields on the application object, each from a different AppComponent provision. Names
   * and types differ here as well: injectSettings receives the ActivityTracker and
   * injectWorkerFactory the CycleRecalcScheduler from getUpgradeStore. A null provision stops the
   * run part way, leaving the earlier fields already assigned.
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
   * Each getter below asks the AppComponent again on every call and wraps the result in
   * checkNotNullFromComponent. A null from the AppComponent therefore surfaces here as a
   * NullPointerException instead of being returned to the caller.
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

  /**
   * The activity is filled in place, so the instance the helper returns is not needed.
   */
  @Override
  public void inject(CycleDurationGraphActivity activity) {
    injectCycleDurationGraphActivity(activity);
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
   * Lets this component also fill the application object, using the same AppComponent that serves
   * the activity.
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
   * Collects the one required AppComponent. Each build call makes a new component around the
   * AppComponent that was set last.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws a NullPointerException at once for null. Calling it again replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    public CycleDurationGraphActivity.CycleDurationGraphComponent build() {
      // Throws an IllegalStateException when appComponent was never set, so an unconfigured
      // builder cannot produce a component whose field is null.
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleDurationGraphSubcomponent(appComponent);
    }
  }
}
