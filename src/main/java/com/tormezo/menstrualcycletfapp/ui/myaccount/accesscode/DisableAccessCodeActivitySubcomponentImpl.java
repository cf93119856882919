/*
 * Forwards the objects of an AppComponent to the disable-access-code screen and injects them into
 * a DisableAccessCodeActivity or the MenstrualCycleTFApp. A Builder must be given a non-null
 * AppComponent before build creates the instance, which stores only that reference. All getters
 * and both injection methods query the AppComponent at call time and throw NullPointerException
 * when it returns null. The public getters let other code reuse the same dependencies without
 * going through injection.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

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

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DisableAccessCodeActivitySubcomponentImpl implements DisableAccessCodeActivity.DisableAccessCodeComponent {
  /**
   * Single field, fixed at construction; every accessor and injector reads through it.
   */
  private final AppComponent appComponent;

  /**
   * Kept private so the builder's null and presence checks cannot be skipped.
   */
  private DisableAccessCodeActivitySubcomponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the given activity in place; the helper's return value is not used.
   */
  @Override
  public void inject(DisableAccessCodeActivity disableAccessCodeActivity) {
    injectDisableAccessCodeActivity(disableAccessCodeActivity);
  }

  /**
   * Routes app injection through the same AppComponent, so the app receives the same sources as
   * this screen's activity.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * Each accessor in this group asks appComponent on every call and passes the answer through
   * checkNotNullFromComponent. For example, if appComponent.getPregnancyDao() returns null, the
   * caller gets NullPointerException instead of a null SyncStateStore.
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

  /**
   * The WorkManager is taken from appComponent, not looked up here, so any setup it needs is
   * outside this class.
   */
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
   * The activity's one dependency, the UserSessionPreferences from getSettings, goes in through
   * injectAccessCodeRepository; a null aborts before assignment.
   */
  private DisableAccessCodeActivity injectDisableAccessCodeActivity(DisableAccessCodeActivity instance) {
    DisableAccessCodeActivityMembersInjector.injectAccessCodeRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    return instance;
  }

  /**
   * Sets six app fields in sequence: ActivityTracker, UserSessionPreferences,
   * CycleRecalcScheduler, MenstrualCyclePreferences, SyncStateStore, then NotificationHelper. Each
   * value is checked right before its own assignment. A null from getUpgradeStore, the third,
   * therefore leaves the first two set and the last four unassigned.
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
   * Collects the required AppComponent; obtained only through the static builder().
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null triggers NullPointerException from checkNotNull straight away; calling again swaps in
     * the new AppComponent. Returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DisableAccessCodeActivity.DisableAccessCodeComponent build() {
      // Throws IllegalStateException if appComponent was never supplied, guaranteeing the
      // constructed component has a parent to delegate to.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DisableAccessCodeActivitySubcomponentImpl(appComponent);
    }
  }
}
