/*
 * Builds the onboarding contraceptive reminder component on top of an `AppComponent` given to its
 * `Builder`. Every provision getter forwards to the `AppComponent` getter of the same name and
 * null-checks the result. Injecting the activity runs in two stages. First, the injector of the
 * shared reminder activity in the myaccount package fills its four fields; then the onboarding
 * injector fills five more, so the onboarding activity receives the fields of both. The
 * application object can be injected too, with six field assignments. No instance is held between
 * calls; each request goes back to the `AppComponent`.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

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
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivityMembersInjector;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DaggerContraceptiveReminderComponent implements AddOnboardingContraceptiveReminderActivity.ContraceptiveReminderComponent {
  /**
   * The sole dependency; every getter and injection below reads from it and from nothing else.
   */
  private final AppComponent appComponent;

  private DaggerContraceptiveReminderComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Entry point: `builder().appComponent(app).build()` is the only way to create this component,
   * since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Getter names mirror `AppComponent` and need not describe the returned type; `getEventDao`, for
   * one, returns `CoursePreferences`.
   */
  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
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
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  /**
   * `getPregnancyStore` returns `ReminderPreferences`; activity injection hands it to the shared
   * injector's `injectScheduleDao`.
   */
  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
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
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  /**
   * `getStmCycleDao` is the `DayRecordDao` source. It is requested twice during activity
   * injection, once for each injector.
   */
  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  /**
   * `getSettings` provides the `UserSessionPreferences`, which is likewise requested once for each
   * injector.
   */
  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSettings());
  }

  @Override
  public void inject(AddOnboardingContraceptiveReminderActivity activity) {
    // Runs the two-stage injection; the helper's return value is only for chaining and is dropped.
    injectAddOnboardingContraceptiveReminderActivity(activity);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Required by the component interface; fills the application object rather than any activity.
    injectMenstrualCycleTFApp(app);
  }

  private AddOnboardingContraceptiveReminderActivity injectAddOnboardingContraceptiveReminderActivity(
      AddOnboardingContraceptiveReminderActivity instance) {
    // The shared reminder activity's four fields are filled first, from `getSettings`,
    // `getStmCycleDao`, `getEventBus` and `getPregnancyStore`.
    // `AddOnboardingContraceptiveReminderActivity` is accepted here because it is a subtype of the
    // activity that injector targets.
    AddContraceptiveReminderActivityMembersInjector.injectProfileDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    AddContraceptiveReminderActivityMembersInjector.injectStmDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    AddContraceptiveReminderActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    AddContraceptiveReminderActivityMembersInjector.injectScheduleDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore()));
    // Next come the onboarding activity's own five fields. `UserSessionPreferences` and
    // `DayRecordDao` are requested again rather than reused, so each pair of fields holds what the
    // `AppComponent` returns on each call.
    AddOnboardingContraceptiveReminderActivityMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    AddOnboardingContraceptiveReminderActivityMembersInjector.injectReminderManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    // The `CycleRecalcScheduler` from `getUpgradeStore` lands in the field named
    // `dayRecordRepository`.
    AddOnboardingContraceptiveReminderActivityMembersInjector.injectWorkScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    AddOnboardingContraceptiveReminderActivityMembersInjector.injectRestApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    // `getUpdateRequestStore` supplies the `MenstrualCyclePreferences` stored in `settingsStore`.
    AddOnboardingContraceptiveReminderActivityMembersInjector.injectLocalDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // Each application setter receives whatever type the `AppComponent` getter yields. For
    // example, `injectWorkerFactory` gets the `CycleRecalcScheduler`, and `injectPreferences` gets
    // the `SyncStateStore`.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws here immediately, not later at `build()`.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddOnboardingContraceptiveReminderActivity.ContraceptiveReminderComponent build() {
      // Throws `IllegalStateException` when `appComponent(...)` was skipped, since the field is
      // still null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContraceptiveReminderComponent(appComponent);
    }
  }
}
