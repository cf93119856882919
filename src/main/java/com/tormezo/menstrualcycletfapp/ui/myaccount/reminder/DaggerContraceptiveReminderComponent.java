/*
 * Wires an AddContraceptiveReminderActivity from a parent AppComponent and holds no bindings of
 * its own. newBuilder() returns a Builder that must be given the AppComponent before build(). The
 * built component then injects the activity through injectActivity and answers each getter by
 * forwarding to the parent. Every forwarded value is null-checked on each call, so a null from the
 * parent throws rather than reaching a field or caller, and nothing is kept between calls.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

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

final class DaggerContraceptiveReminderComponent implements AddContraceptiveReminderActivity.AddContraceptiveReminderComponent {
  /**
   * Set once at construction. Every injection and getter reads through it.
   */
  private final AppComponent appComponent;

  /**
   * Only Builder.build() calls this, after confirming the parent was supplied.
   */
  private DaggerContraceptiveReminderComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Each call gives a separate Builder, so one builder's parent never carries over into another
   * component.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Writes four values into the activity through the static methods of
   * AddContraceptiveReminderActivityMembersInjector: UserSessionPreferences from getSettings into
   * the profile slot, DayRecordDao from getStmCycleDao, EventBus from getEventBus, and
   * ReminderPreferences from getPregnancyStore into the schedule slot. Unlike the pill screen, no
   * ApiRouter is injected.
   */
  private AddContraceptiveReminderActivity injectAddContraceptiveReminderActivity(
      AddContraceptiveReminderActivity instance) {
    // The writes happen in order, so a null partway through throws NullPointerException and leaves
    // the earlier fields already set.
    AddContraceptiveReminderActivityMembersInjector.injectProfileDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    AddContraceptiveReminderActivityMembersInjector.injectStmDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    AddContraceptiveReminderActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    AddContraceptiveReminderActivityMembersInjector.injectScheduleDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore()));
    return instance;
  }

  /**
   * Sets six application fields from the parent the same way. It is reachable only through
   * injectApp.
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
   * This getter and each one that follows forward to the parent's method of the same name and
   * null-check the result. They keep nothing, so a call can return a different object whenever the
   * parent does.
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

  /**
   * The activity's injected fields stay null until this runs.
   */
  @Override
  public void injectActivity(AddContraceptiveReminderActivity activity) {
    injectAddContraceptiveReminderActivity(activity);
  }

  /**
   * Still exposed, because the component interface declares it, even though this activity gets no
   * ApiRouter injected.
   */
  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    // Supplies the DayRecordDao kind that injectStmDao writes into the activity.
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Part of the component contract. It delegates to injectMenstrualCycleTFApp.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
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

  /**
   * Returns the same kind of ReminderPreferences value that injectScheduleDao receives, since both
   * come from the parent's getPregnancyStore.
   */
  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  /**
   * Holds the single required input for building the component.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the call site.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddContraceptiveReminderActivity.AddContraceptiveReminderComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called. Each successful call
      // makes a new component over the same parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContraceptiveReminderComponent(appComponent);
    }
  }
}
