/*
 * Supplies the add screen's activity and the application object with dependencies, every one of
 * them drawn from a single AppComponent handed to the builder. A caller gets a builder, passes it
 * the AppComponent, then calls build; the component that comes back keeps that reference as its
 * only state. The two inject methods hand values to the members-injector helpers, and each
 * interface getter forwards the same call to AppComponent. Every value passes through Dagger's
 * Preconditions, so a provider that yields null fails at once with a NullPointerException instead
 * of leaving a null field behind.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the activity's nested component interface; the constructor is private, so instances
 * come only from builder().build().
 */
final class AddJaltaRelComponentImpl implements AddJaltaRelActivity.JaltaRelComponent {
  /**
   * Sole source of every dependency this class hands out; it is assigned once and is never null,
   * because build refuses to run without it.
   */
  private final AppComponent appComponent;

  private AddJaltaRelComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static AddJaltaRelComponentBuilder builder() {
    return new AddJaltaRelComponentBuilder();
  }

  /**
   * Assigns eight activity members in a fixed order, matching each to the getter whose return type
   * fits rather than to a similar name: injectDaySignalDao gets the CycleDao from getStmRecordDao,
   * injectDayRecordDao the DayRecordDao from getStmCycleDao, and injectSymptomDao the
   * PregnancyInfoRepository from getDayDao. A null from any getter throws after the earlier inject
   * calls have already run, so the activity may be left partly populated.
   */
  private AddJaltaRelActivity injectAddJaltaRelActivity(AddJaltaRelActivity instance) {
    AddJaltaRelMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    AddJaltaRelMembersInjector.injectDaySignalDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    AddJaltaRelMembersInjector.injectDayRecordDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    AddJaltaRelMembersInjector.injectSymptomDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    AddJaltaRelMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    // injectAppDatabase, injectReminderDao and injectAlarmScheduler likewise take the
    // MenstrualCyclePreferences, SymptomSequenceStore and CycleRecalcScheduler from differently
    // named getters.
    AddJaltaRelMembersInjector.injectAppDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    AddJaltaRelMembersInjector.injectReminderDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore()));
    AddJaltaRelMembersInjector.injectAlarmScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    return instance;
  }

  /**
   * Sets six application members; injectSettings receives the ActivityTracker, while the
   * UserSessionPreferences goes to injectRepository. The symptom-sequence screen's component runs
   * the identical sequence, so the two must be kept alike.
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

  @Override
  public void injectActivity(final AddJaltaRelActivity activity) {
    injectAddJaltaRelActivity(activity);
  }

  @Override
  public void injectApp(final MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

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
    // The CycleRecalcScheduler returned here is the type passed to both injectAlarmScheduler on
    // the activity and injectWorkerFactory on the application.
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
  public com.tormezo.menstrualcycletfapp.ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore getEventTracker() {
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
  public com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences getUpdateRequestStore(
      ) {
    // Provides the MenstrualCyclePreferences type that reaches the activity through
    // injectAppDatabase and the application through injectDatabaseHelper.
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.notification.NotificationHelper getNotificationManager(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.log.LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences getCycleDao() {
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
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  /**
   * Collects the one required input; until appComponent is called, build fails.
   */
  static final class AddJaltaRelComponentBuilder {
    private AppComponent appComponent;

    private AddJaltaRelComponentBuilder() {
    }

    public AddJaltaRelComponentBuilder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException; calling again replaces the
      // earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddJaltaRelActivity.JaltaRelComponent build() {
      // Throws IllegalStateException naming AppComponent if the setter was never called; each
      // build returns a fresh component that shares the same AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddJaltaRelComponentImpl(appComponent);
    }
  }
}
