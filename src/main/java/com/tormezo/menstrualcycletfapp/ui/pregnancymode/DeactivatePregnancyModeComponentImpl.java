/*
 * Supplies dependencies to DeactivatePregnancyModeActivity and MenstrualCycleTFApp by forwarding
 * every request to one AppComponent held from construction. A caller gets an instance only through
 * builder(): it sets the AppComponent on the builder, then calls build(). After that, inject and
 * injectApp copy selected AppComponent values into the target's fields, and each getter hands out
 * the matching AppComponent value. Every value passes through Dagger's
 * Preconditions.checkNotNullFromComponent, so a null from the AppComponent throws at the point of
 * request rather than ending up as a null field.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DeactivatePregnancyModeComponentImpl implements DeactivatePregnancyModeActivity.DeactivatePregnancyModeComponent {
  /**
   * Source of every dependency; it is set once in the constructor and never replaced, so all
   * getters and injections read from the same AppComponent.
   */
  private final AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build, which has already checked that an
   * AppComponent was supplied.
   */
  private DeactivatePregnancyModeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Starts the only construction path; the returned Builder must receive appComponent(...) before
   * build(), or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills three activity fields in this order: injectDatabaseJ gets the PregnancyInfoRepository
   * from getDayDao, injectStmDatabaseF gets the CycleDao from getStmRecordDao, and injectEventBus
   * gets the EventBus. If a getter yields null, the check throws and any later fields stay unset.
   * Returns the same instance it was given.
   */
  private DeactivatePregnancyModeActivity injectDeactivatePregnancyModeActivity(DeactivatePregnancyModeActivity instance) {
    DeactivatePregnancyModeInjector.injectDatabaseJ(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    DeactivatePregnancyModeInjector.injectStmDatabaseF(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    DeactivatePregnancyModeInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    return instance;
  }

  /**
   * Fills six application fields, pairing each injector method with the AppComponent getter whose
   * type it takes; for example injectSettings gets the ActivityTracker and injectPreferences gets
   * the SyncStateStore. Used only by injectApp.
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
   * Each getter below reads from appComponent on every call and keeps nothing in this class, so
   * whether repeated calls return the same object depends entirely on the AppComponent.
   */
  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SyncStateStore getPregnancyDao() {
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
  public com.tormezo.menstrualcycletfapp.notification.NotificationHelper getNotificationManager(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  /**
   * Entry point for the activity; the returned instance is dropped because the fields are set in
   * place.
   */
  @Override
  public void inject(DeactivatePregnancyModeActivity activity) {
    injectDeactivatePregnancyModeActivity(activity);
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Same in-place injection, applied to the application object.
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
   * Collects the one required dependency before a component can exist.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // Rejects null at once, so a later build() failure can only mean this method was never
      // called. Returns this for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public DeactivatePregnancyModeActivity.DeactivatePregnancyModeComponent build() {
      // Throws if appComponent(...) was never called, naming AppComponent as the missing
      // requirement.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeactivatePregnancyModeComponentImpl(appComponent);
    }
  }
}
