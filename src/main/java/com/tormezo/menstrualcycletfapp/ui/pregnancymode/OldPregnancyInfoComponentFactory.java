/*
 * Builds the dependency component for OldPregnancyInfoSettingsActivity on top of a parent
 * AppComponent. The Builder takes the parent, build() wraps it, and every method then delegates to
 * it. inject fills the activity's fields through OldPregnancyInfoSettingsInjector, and injectApp
 * fills the application object through MenstrualCycleTFAppMembersInjector. The getters re-export
 * the parent's provisions one to one. Nothing is created or cached here, so each call returns
 * whatever the parent returns at that moment, and a null from the parent fails at once with a
 * NullPointerException instead of being stored.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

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

import org.greenrobot.eventbus.EventBus;

/**
 * The only state is the parent reference, so one instance can serve any number of inject calls.
 */
final class OldPregnancyInfoComponentFactory implements OldPregnancyInfoSettingsActivity.OldPregnancyInfoSettingsComponent {
  private final AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that the
   * parent is set.
   */
  private OldPregnancyInfoComponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills six fields of the application object, pairing by type rather than by name. For example,
   * the value of getActivityTracker() goes to injectSettings and getUpgradeStore() goes to
   * injectWorkerFactory, so a pairing must be changed on both sides together. Returns the same
   * instance it was given.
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
   * Sets five activity fields in a fixed order: getDayDao supplies the PregnancyInfoRepository for
   * injectDatabaseJ, getStmRecordDao the CycleDao for injectStmDatabaseF, and getStmCycleDao the
   * DayRecordDao for injectStmDatabaseM. If a provision is null, the method throws partway, and
   * fields set earlier stay set.
   */
  private OldPregnancyInfoSettingsActivity injectOldPregnancyInfoSettingsActivity(OldPregnancyInfoSettingsActivity instance) {
    OldPregnancyInfoSettingsInjector.injectDatabaseJ(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    OldPregnancyInfoSettingsInjector.injectStmDatabaseF(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    OldPregnancyInfoSettingsInjector.injectStmDatabaseM(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    OldPregnancyInfoSettingsInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    OldPregnancyInfoSettingsInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    return instance;
  }

  /**
   * Entry point for the application object; it delegates to the private helper and discards its
   * return value.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * Called with the activity to populate; injectOldPregnancyInfoSettingsActivity shows which
   * provision lands in which field.
   */
  @Override
  public void inject(OldPregnancyInfoSettingsActivity activity) {
    injectOldPregnancyInfoSettingsActivity(activity);
  }

  /**
   * Every getter below follows the same pattern: it asks the parent on each call and throws
   * NullPointerException if the answer is null. Otherwise it hands the value back untouched, here
   * the SyncStateStore from getPregnancyDao.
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
   * Collects the single required input before the component exists. The setter rejects null at
   * once and build() rejects a missing value, so the constructor never sees null.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns this so calls can chain; calling it twice keeps the last parent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if appComponent(...) was never called. Each
     * build() returns a new component wrapping the same parent.
     */
    public OldPregnancyInfoSettingsActivity.OldPregnancyInfoSettingsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OldPregnancyInfoComponentFactory(appComponent);
    }
  }
}
