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
 * Component for the symptom-sequence editing screen. It keeps only the AppComponent and builds
 * nothing itself, so every dependency it supplies, and whether it is shared, is decided by the
 * AppComponent.
 */
final class EditSymptomSequenceComponentImpl implements EditSymptomSequenceActivity.SymptomSequenceComponent {
  private final AppComponent appComponent;

  /**
   * Private so that the builder is the only way in, and it insists on an AppComponent.
   */
  private EditSymptomSequenceComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static EditSymptomSequenceComponentBuilder newBuilder() {
    return new EditSymptomSequenceComponentBuilder();
  }

  /**
   * Sets four members, against eight for AddJaltaRelActivity. Pairing is by type, not name:
   * injectSignalDao takes the SymptomSequenceStore from getNotificationStore, and injectDatabase
   * takes the MenstrualCyclePreferences from getUpdateRequestStore.
   */
  private EditSymptomSequenceActivity injectEditSymptomSequenceActivity(
      EditSymptomSequenceActivity instance) {
    EditSymptomSequenceMembersInjector.injectUserRepository(instance, Preconditions.d(appComponent.getSettings()));
    EditSymptomSequenceMembersInjector.injectDayRecordDao(instance, Preconditions.d(appComponent.getStmCycleDao()));
    EditSymptomSequenceMembersInjector.injectSignalDao(instance, Preconditions.d(appComponent.getNotificationStore()));
    EditSymptomSequenceMembersInjector.injectDatabase(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Same six application members as in AddJaltaRelComponentImpl. A change to the application's
   * injected fields must be made in both places.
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
   * Mutates the passed activity in place. Its fields are only usable after this call.
   */
  @Override
  public void injectActivity(final EditSymptomSequenceActivity activity) {
    injectEditSymptomSequenceActivity(activity);
  }

  @Override
  public void injectApp(final MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * This getter and every one after it forward to the AppComponent without caching.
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
   * Builder whose one required input is the AppComponent.
   */
  static final class EditSymptomSequenceComponentBuilder {
    private AppComponent appComponent;

    private EditSymptomSequenceComponentBuilder() {
    }

    /**
     * Repeated calls overwrite the earlier value.
     */
    public EditSymptomSequenceComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public EditSymptomSequenceActivity.SymptomSequenceComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent was never supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditSymptomSequenceComponentImpl(appComponent);
    }
  }
}
