/*
 * Supplies the symptom-sequence editing activity and the application object with dependencies, all
 * drawn from one AppComponent passed to the builder. The builder must receive that AppComponent
 * before build, and the built component keeps it as its only field. The inject method sets four
 * activity members, far fewer than the interface's getters expose, and injectApp fills the
 * application; each getter forwards unchanged to AppComponent. Dagger's Preconditions checks every
 * fetched value, turning a null from a provider into an immediate NullPointerException.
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
 * Instances exist only through builder().build(), since the constructor is private; the interface
 * method for the activity is named inject, not injectActivity as on the add screen's component.
 */
final class EditSymptomSequenceComponentImpl implements EditSymptomSequenceActivity.SymptomSequenceComponent {
  /**
   * Every dependency comes from this reference; build guarantees it is non-null before the
   * constructor sees it.
   */
  private final AppComponent appComponent;

  private EditSymptomSequenceComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static EditSymptomSequenceComponentBuilder builder() {
    return new EditSymptomSequenceComponentBuilder();
  }

  /**
   * Sets four members, against eight for AddJaltaRelActivity. Pairing is by type, not name:
   * injectSignalDao takes the SymptomSequenceStore from getNotificationStore, and injectDatabase
   * takes the MenstrualCyclePreferences from getUpdateRequestStore.
   */
  private EditSymptomSequenceActivity injectEditSymptomSequenceActivity(
      EditSymptomSequenceActivity instance) {
    // The four calls run in order, so a null from getNotificationStore or getUpdateRequestStore
    // throws only after injectUserRepository and injectDayRecordDao have already run on the
    // activity.
    EditSymptomSequenceMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    EditSymptomSequenceMembersInjector.injectDayRecordDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    EditSymptomSequenceMembersInjector.injectSignalDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore()));
    EditSymptomSequenceMembersInjector.injectDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Same six application members as in AddJaltaRelComponentImpl. A change to the application's
   * injected fields must be made in both places.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // injectSettings takes the ActivityTracker, and the UserSessionPreferences goes to
    // injectRepository on the next line; match by type when editing.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    // injectPreferences receives the SyncStateStore that getPregnancyDao returns, despite the
    // getter's name.
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  @Override
  public void inject(final EditSymptomSequenceActivity activity) {
    injectEditSymptomSequenceActivity(activity);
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
    // Yields the CycleRecalcScheduler, the type the application receives through
    // injectWorkerFactory.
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
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.notification.NotificationHelper getNotificationManager(
      ) {
    // The NotificationHelper from here is what injectNotifier places on the application.
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    // Returns the DayRecordDao the activity gets through injectDayRecordDao; getStmRecordDao, by
    // contrast, returns a CycleDao.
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
   * Holds the single required input; build cannot succeed until appComponent has been called.
   */
  static final class EditSymptomSequenceComponentBuilder {
    private AppComponent appComponent;

    private EditSymptomSequenceComponentBuilder() {
    }

    public EditSymptomSequenceComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException; a second call overwrites the earlier
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditSymptomSequenceActivity.SymptomSequenceComponent build() {
      // If the setter was skipped, this throws IllegalStateException naming AppComponent;
      // otherwise each call creates a new component over the same AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditSymptomSequenceComponentImpl(appComponent);
    }
  }
}
