/*
 * Wraps a single AppComponent so that dependency lookups can be answered and RemindersActivity and
 * the application object can be injected. A Builder must receive the AppComponent before build(),
 * and after that the component keeps only that reference. Each getter asks the app component again
 * on every call, turns a null result into an exception and returns the value unchanged, so nothing
 * is cached here. Both injection paths read some of those same app-component getters and pass the
 * values to static setters that assign the target's fields.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;

import androidx.work.WorkManager;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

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

// Forwards the app component's bindings and injects RemindersActivity.
final class RemindersActivityComponentImpl implements RemindersActivity.RemindersActivityComponent {
  /**
   * Set once by the private constructor. Every getter and both injection paths read through it, so
   * using a different app component means building a new instance.
   */
  private final AppComponent appComponent;

  /**
   * Set appComponent on the returned builder, then call build().
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Passes six checked getter results to the application's setters, matched by the getter called
   * rather than by the setter's name. For example, getActivityTracker's value goes to
   * injectSettings and getPregnancyDao's value goes to injectPreferences.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // If a getter returns null, checkNotNullFromComponent throws NullPointerException at that
    // line. The setters above it have already been applied and those below it are not.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Sets five fields, and the getter called decides what each field receives. For example,
   * getSettings feeds injectProfileDao, which stores the value in the activity's
   * remindersRepository field.
   */
  private RemindersActivity injectRemindersActivity(RemindersActivity instance) {
    RemindersActivityMembersInjector.injectProfileDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    RemindersActivityMembersInjector.injectRemindersDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    RemindersActivityMembersInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    RemindersActivityMembersInjector.injectScheduleDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore()));
    RemindersActivityMembersInjector.injectSettingsDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * The activity's injected fields receive nothing from this component until this runs. A repeated
   * call reads the app component again and reassigns all five fields.
   */
  @Override
  public void injectActivity(RemindersActivity activity) {
    injectRemindersActivity(activity);
  }

  /**
   * Like every getter in this class, this queries the app component on each call and throws
   * NullPointerException instead of returning null.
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

  /**
   * Hands back the Context exactly as the app component returns it, not one tied to this activity.
   */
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

  /**
   * Lets this activity-level component inject the application object too, through the same
   * six-getter path as injectMenstrualCycleTFApp.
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
   * Private, so only Builder.build() creates instances. There is no null check here because the
   * builder has already enforced one.
   */
  private RemindersActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  static final class Builder {
    /**
     * Stays null until appComponent(...) is called, and build() depends on it being set.
     */
    private AppComponent appComponent;

    /**
     * A null argument fails here with NullPointerException instead of later in build(). A second
     * call replaces the stored value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if the setter was never called. Otherwise
     * each call returns a new component sharing the same AppComponent.
     */
    public RemindersActivity.RemindersActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RemindersActivityComponentImpl(appComponent);
    }

    /**
     * With the constructor private, newBuilder() is the only way to get a builder.
     */
    private Builder() {}
  }
}
