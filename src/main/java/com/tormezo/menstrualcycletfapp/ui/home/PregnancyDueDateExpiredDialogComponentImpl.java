/*
 * Supplies PregnancyDueDateExpiredDialogActivity with three dependencies and re-exposes the
 * application-wide objects, all read from one AppComponent. Builder.build() needs that
 * AppComponent first; the component stores it in a final field and keeps no other state. inject()
 * passes each value through the static PregnancyDueDateExpiredDialogActivityMembersInjector
 * setters. Every getter forwards to the same-named AppComponent method and throws
 * NullPointerException if it yields null.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ActivityTracker;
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
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class PregnancyDueDateExpiredDialogComponentImpl
    implements PregnancyDueDateExpiredDialogActivity.PregnancyDueDateExpiredComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigned once by the private constructor; Builder.build() ensures it is present.
   */
  private final AppComponent appComponent;

  private PregnancyDueDateExpiredDialogComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(PregnancyDueDateExpiredDialogActivity instance) {
    // Fills the activity in place; the helper's return value is discarded.
    injectPregnancyDueDateExpiredDialogActivity(instance);
  }

  /**
   * Three assignments in a fixed order, each fetching and null-checking its value first. If the
   * second provider returns null, for example, pregnancyInfoRepository is already set while
   * eventBus and settingsRepository are left unchanged.
   */
  private PregnancyDueDateExpiredDialogActivity injectPregnancyDueDateExpiredDialogActivity(
      PregnancyDueDateExpiredDialogActivity instance) {
    // getDayDao supplies the PregnancyInfoRepository that injectCycleDao stores.
    PregnancyDueDateExpiredDialogActivityMembersInjector.injectCycleDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    PregnancyDueDateExpiredDialogActivityMembersInjector.injectEventBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    // getUpdateRequestStore supplies the MenstrualCyclePreferences that injectSettingsDao stores
    // as settingsRepository.
    PregnancyDueDateExpiredDialogActivityMembersInjector.injectSettingsDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    // Returns the argument unchanged; inject() does not use it.
    return instance;
  }

  /**
   * Fills the application object with ActivityTracker, UserSessionPreferences,
   * CycleRecalcScheduler, MenstrualCyclePreferences, SyncStateStore and NotificationHelper, in
   * that order. A null provider stops it with NullPointerException after the earlier assignments.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp app) {
    MenstrualCycleTFAppMembersInjector.injectSettings(
        app, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(
        app, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(
        app, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(
        app, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(
        app, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(
        app, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return app;
  }

  /**
   * This and each getter below pass the AppComponent result through unchanged, with
   * checkNotNullFromComponent turning a null into NullPointerException. No result is cached here.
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
  public androidx.work.WorkManager getWorkManager() {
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

  /**
   * Injects the application object through this component, using the same values as the other
   * components in this package.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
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
   * Holds the one required AppComponent; every component it builds shares that instance.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws NullPointerException on null; calling it again replaces the stored value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if no AppComponent was supplied.
     */
    public PregnancyDueDateExpiredDialogActivity.PregnancyDueDateExpiredComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PregnancyDueDateExpiredDialogComponentImpl(appComponent);
    }
  }
}
