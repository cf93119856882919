/*
 * Gives MainActivity its dependencies and re-exposes the application-wide objects, all obtained
 * from one AppComponent held in a final field. Builder.build() creates the component once
 * appComponent(...) has supplied a non-null AppComponent. inject() runs the static
 * MainActivityMembersInjector setters in a fixed order. Each getter forwards to the same-named
 * AppComponent method and throws NullPointerException on a null result. The component caches
 * nothing, so identity across calls is decided by the AppComponent.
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

final class MainActivityComponentImpl implements MainActivity.MainActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Set only by the private constructor, which Builder.build() calls after making sure the value
   * is present.
   */
  private final AppComponent appComponent;

  private MainActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(MainActivity instance) {
    // The activity is filled in place; the value returned by the helper is dropped.
    injectMainActivity2(instance);
  }

  /**
   * Ten assignments run in order, each fetching its value from the AppComponent at that moment. A
   * null from any provider throws NullPointerException, leaving the activity with the earlier
   * fields set and the rest unchanged.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    // getSettings supplies the UserSessionPreferences, stored as userRepository; match calls by
    // parameter type, not by name.
    MainActivityMembersInjector.injectPreferencesDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    // The SyncStateStore from getPregnancyDao becomes userSettingsRepository.
    MainActivityMembersInjector.injectPregnancyDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    // The MenstrualCyclePreferences from getUpdateRequestStore becomes preferences.
    MainActivityMembersInjector.injectSettingsDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    // The ApiRouter from getRestClient becomes apiClient.
    MainActivityMembersInjector.injectRestService(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    MainActivityMembersInjector.injectEventBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    // The CycleRecalcScheduler from getUpgradeStore becomes guestUserManager.
    MainActivityMembersInjector.injectAnalyticsSender(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    // The DayRecordDao from getStmCycleDao becomes dayRecordRepository.
    MainActivityMembersInjector.injectStmSyncer(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    // The PregnancyInfoRepository from getDayDao becomes pregnancyRepository.
    MainActivityMembersInjector.injectCycleDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    // The CycleDao from getStmRecordDao becomes cycleRepository.
    MainActivityMembersInjector.injectStmDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    // getCycleDao supplies the ConsultationSettingsPreferences, stored as databaseHelper.
    MainActivityMembersInjector.injectUserDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleDao()));
    // Returns its argument; inject() ignores the result.
    return instance;
  }

  /**
   * Assigns the application object six values in this order: ActivityTracker,
   * UserSessionPreferences, CycleRecalcScheduler, MenstrualCyclePreferences, SyncStateStore and
   * NotificationHelper. A null stops it part way with NullPointerException.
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
   * From here on, every getter forwards unchanged to the AppComponent and null-checks the result
   * with checkNotNullFromComponent.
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
   * Lets the application object be injected through this component with the same values the other
   * components use.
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
   * Holds the required AppComponent until build(). Repeated builds create separate components that
   * share it.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument throws NullPointerException immediately; a later call overwrites the stored
     * value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when appComponent(...) was never called.
     */
    public MainActivity.MainActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainActivityComponentImpl(appComponent);
    }
  }
}
