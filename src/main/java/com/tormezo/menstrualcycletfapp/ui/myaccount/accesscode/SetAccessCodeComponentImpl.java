/*
 * Implements the activity-level component that injects SetAccessCodeActivity, drawing every
 * dependency from a wrapped AppComponent. Callers go through builder(), pass a non-null
 * AppComponent, call build() and then inject. The class keeps no objects of its own. Injection and
 * each provision method read from appComponent on every call and pass the result through
 * Preconditions.checkNotNullFromComponent, so any sharing or scoping of instances depends on the
 * AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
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

final class SetAccessCodeComponentImpl implements SetAccessCodeActivity.SetAccessCodeComponent {
  /**
   * The only state, set once by the private constructor, which only the builder calls.
   */
  private final AppComponent appComponent;

  private SetAccessCodeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static SetAccessCodeComponentBuilder builder() {
    return new SetAccessCodeComponentBuilder();
  }

  @Override
  public void inject(SetAccessCodeActivity activity) {
    // The instance that the helper returns is discarded here, since the activity is changed in
    // place.
    injectSetAccessCodeActivity(activity);
  }

  private SetAccessCodeActivity injectSetAccessCodeActivity(SetAccessCodeActivity instance) {
    // Fills the activity's repository with appComponent.getSettings(); a null from that method
    // raises NullPointerException here instead of leaving the field null.
    SetAccessCodeActivityMembersInjector.injectAccessCodeRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    return instance;
  }

  /**
   * Required because the component interface extends AppComponent; it injects the application
   * object the same way, with six static MembersInjector calls.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // Pairs each injector with the getter written beside it, for example injectSettings takes
    // getActivityTracker() and injectNotifier takes getNotificationManager(). Each value is
    // null-checked before its setter runs, so a null stops the sequence with the earlier fields
    // already set.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * From here to the builder, each method forwards to the AppComponent method of the same name and
   * null-checks the result, so a null provision surfaces as a NullPointerException at the caller.
   */
  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSettings());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    // Last of the 22 forwarders; because this class implements an interface extending
    // AppComponent, any provision added there needs a matching method here or the class stops
    // compiling.
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  /**
   * Collects the single required AppComponent; its private constructor means only builder()
   * creates one.
   */
  static final class SetAccessCodeComponentBuilder {
    private AppComponent appComponent;

    private SetAccessCodeComponentBuilder() {
    }

    public SetAccessCodeComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so a bad argument fails at this call
      // rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SetAccessCodeActivity.SetAccessCodeComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent(...) was never called;
      // setting it twice keeps the last value.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build returns a new component instance, sharing only the AppComponent passed in.
      return new SetAccessCodeComponentImpl(appComponent);
    }
  }
}
