/*
 * Supplies the AddExamsActivity component by forwarding every request to a parent AppComponent,
 * which Builder requires. Each getter asks the parent again on every call and throws a
 * NullPointerException through Dagger's checkNotNullFromComponent instead of passing null on. This
 * class keeps no instance cache of its own. The two inject methods fill an AddExamsActivity or the
 * MenstrualCycleTFApp by reading the same parent getters and passing each result to the matching
 * static injector method.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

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

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DaggerAddExamsComponent implements AddExamsActivity.AddExamsComponent {
  /**
   * The only state here is the parent that every getter and inject path reads from. It is set once
   * in the constructor, and Builder has already rejected both a null and a missing value.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, after its null and presence checks.
   */
  private DaggerAddExamsComponent(AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
  }

  /**
   * The caller chains appComponent(...) and then build(). Calling build before appComponent
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context getContext() {
    // Every getter below has this shape: a fresh call to the parent's getter of the same name,
    // then a non-null check that throws. Match getters on the return type rather than the name,
    // e.g. getCycleDao returns ConsultationSettingsPreferences.
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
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
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  /**
   * Fills the activity from four parent values: the DayRecordDao, the UserSessionPreferences, the
   * MenstrualCyclePreferences and the LastEventTimeStore. Each is checked non-null before it goes
   * to ExamsActivityMembersInjector. If one check throws, the injector calls before it have
   * already run.
   */
  private AddExamsActivity injectExamsFields(AddExamsActivity instance) {
    ExamsActivityMembersInjector.injectStmDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    ExamsActivityMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    ExamsActivityMembersInjector.injectDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    ExamsActivityMembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventTracker()));
    return instance;
  }

  /**
   * Each injector method receives the type shown, whatever its name suggests. injectSettings gets
   * the ActivityTracker, injectRepository the UserSessionPreferences, injectWorkerFactory the
   * CycleRecalcScheduler, injectDatabaseHelper the MenstrualCyclePreferences, injectPreferences
   * the SyncStateStore and injectNotifier the NotificationHelper.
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
  public void injectApp(MenstrualCycleTFApp app) {
    // The app object is filled in place, so the returned reference is discarded.
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public void inject(AddExamsActivity activity) {
    // Does the same in-place fill as injectApp, for the activity passed in.
    injectExamsFields(activity);
  }

  /**
   * appComponent is the only requirement. appComponent(...) rejects null at once, and build throws
   * IllegalStateException if it was never called.
   */
  static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build checks it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public AddExamsActivity.AddExamsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build returns a new component over the same parent, so two builds share whatever the
      // parent shares.
      return new DaggerAddExamsComponent(appComponent);
    }
  }
}
