package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import cycle.CycleRangeSource;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserStore;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Component for the add-day-signals screen. It holds only the AppComponent and creates nothing
 * itself, so every dependency it hands out comes from the AppComponent. Whether an instance is
 * shared or new is also decided there.
 */
final class AddJaltaRelComponentImpl implements AddJaltaRelActivity.JaltaRelComponent {
  private final AppComponent appComponent;

  /**
   * Private so that instances come only from the builder, which refuses to build without an
   * AppComponent.
   */
  private AddJaltaRelComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static AddJaltaRelComponentBuilder newBuilder() {
    return new AddJaltaRelComponentBuilder();
  }

  /**
   * Sets the activity's injected members from the AppComponent. Injector methods pair with getters
   * by type, not by name. For example, injectDaySignalDao receives the CycleDao from
   * getStmRecordDao, and injectDayRecordDao receives the DayRecordDao from getStmCycleDao. When
   * editing, follow the types.
   */
  private AddJaltaRelActivity injectAddJaltaRelActivity(AddJaltaRelActivity instance) {
    AddJaltaRelMembersInjector.injectUserRepository(instance, Preconditions.d(appComponent.getSettings()));
    AddJaltaRelMembersInjector.injectDaySignalDao(instance, Preconditions.d(appComponent.getStmRecordDao()));
    AddJaltaRelMembersInjector.injectDayRecordDao(instance, Preconditions.d(appComponent.getStmCycleDao()));
    AddJaltaRelMembersInjector.injectSymptomDao(instance, Preconditions.d(appComponent.getDayDao()));
    AddJaltaRelMembersInjector.injectEventBus(instance, Preconditions.d(appComponent.getEventBus()));
    AddJaltaRelMembersInjector.injectAppDatabase(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    AddJaltaRelMembersInjector.injectReminderDao(instance, Preconditions.d(appComponent.getNotificationStore()));
    AddJaltaRelMembersInjector.injectAlarmScheduler(instance, Preconditions.d(appComponent.getUpgradeStore()));
    return instance;
  }

  /**
   * The application object is also injected through this component, with the same six members as
   * EditSymptomSequenceComponentImpl. Keep both lists in step.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.d(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.d(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.d(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.d(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.d(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Fills fields on the given activity in place and returns nothing. Call it before the activity
   * reads any of those fields.
   */
  @Override
  public void injectActivity(final AddJaltaRelActivity activity) {
    injectAddJaltaRelActivity(activity);
  }

  @Override
  public void injectApp(final MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * This getter and all below forward straight to the AppComponent and keep no copy. Repeated
   * calls return whatever the AppComponent returns each time.
   */
  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SyncStore getPregnancyDao() {
    return Preconditions.d(appComponent.getPregnancyDao());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.d(appComponent.getStmDatabase());
  }

  @Override
  public CycleRangeSource getAlarmScheduler() {
    return Preconditions.d(appComponent.getAlarmScheduler());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.d(appComponent.getUpgradeStore());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.d(appComponent.getEventDao());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.d(appComponent.getEventBus());
  }

  @Override
  public UserStore getSettings() {
    return Preconditions.d(appComponent.getSettings());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.ActivityTracker getActivityTracker() {
    return Preconditions.d(appComponent.getActivityTracker());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.d(appComponent.getNotificationStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore getEventTracker() {
    return Preconditions.d(appComponent.getEventTracker());
  }

  @Override
  public Context getContext() {
    return Preconditions.d(appComponent.getContext());
  }

  @Override
  public q_2 getWorkManager() {
    return Preconditions.d(appComponent.getWorkManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences getUpdateRequestStore(
      ) {
    return Preconditions.d(appComponent.getUpdateRequestStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.notification.NotificationHelper getNotificationManager(
      ) {
    return Preconditions.d(appComponent.getNotificationManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestClient() {
    return Preconditions.d(appComponent.getRestClient());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.d(appComponent.getStmCycleDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.log.LogFileManager getLogger() {
    return Preconditions.d(appComponent.getLogger());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SettingsPreferences getCycleDao() {
    return Preconditions.d(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.d(appComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.d(appComponent.getPregnancyStore());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.d(appComponent.getStmRecordDao());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.d(appComponent.getDayDao());
  }

  /**
   * Builder with a single required input, the AppComponent.
   */
  static final class AddJaltaRelComponentBuilder {
    private AppComponent appComponent;

    private AddJaltaRelComponentBuilder() {
    }

    /**
     * May be called more than once; the last value passed is the one used.
     */
    public AddJaltaRelComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public AddJaltaRelActivity.JaltaRelComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent was never set, so no
      // component exists without its source.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddJaltaRelComponentImpl(appComponent);
    }
  }
}
