/*
 * Supplies the add-pregnancy-due-date screen and the app object with their dependencies by
 * forwarding every request to one AppComponent that it holds. Each getter calls the getter of the
 * same name on that parent and passes the result through Dagger's
 * Preconditions.checkNotNullFromComponent, so a null from the parent fails at the moment it is
 * requested rather than later. The two inject paths push eight parent objects into an
 * AddPregnancyDueDateActivity, or six into a MenstrualCycleTFApp, through their MembersInjector
 * helpers. Instances exist only through the nested Builder, which needs a non-null AppComponent
 * before build().
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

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

/**
 * Holds no objects of its own, so the lifetime and sharing of everything it hands out are decided
 * by the parent AppComponent.
 */
final class DaggerAddPregnancyDueDateComponent implements AddPregnancyDueDateActivity.PregnancyDueDateComponent {
  /**
   * Set once in the constructor and final. Nothing is cached here: every getter and injector asks
   * the parent again on each call.
   */
  private final AppComponent appComponent;

  /**
   * Only reached from Builder.build(), which has already checked that the parent is present.
   */
  private DaggerAddPregnancyDueDateComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the activity's members one at a time, in this order, each from a parent getter whose name
   * does not match the member. For example, the user repository receives getSettings() (a
   * UserSessionPreferences) and the pregnancy store receives getStmDatabase() (a StmPreferences).
   * If any getter returns null, checkNotNullFromComponent throws, so members set earlier remain
   * set and later ones stay unset. The same instance is returned.
   */
  private AddPregnancyDueDateActivity injectAddPregnancyDueDateActivity(
      AddPregnancyDueDateActivity instance) {
    AddPregnancyDueDateActivityMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    AddPregnancyDueDateActivityMembersInjector.injectDayRecordStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    AddPregnancyDueDateActivityMembersInjector.injectWorkScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    AddPregnancyDueDateActivityMembersInjector.injectPregnancyStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase()));
    AddPregnancyDueDateActivityMembersInjector.injectPregnancyInfoStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    AddPregnancyDueDateActivityMembersInjector.injectPeriodStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    AddPregnancyDueDateActivityMembersInjector.injectRestApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    AddPregnancyDueDateActivityMembersInjector.injectLocalDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Sets six members of the app object in order. The settings member receives the ActivityTracker,
   * the preferences member receives the SyncStateStore from getPregnancyDao(), and the notifier
   * receives the NotificationHelper. A null from the parent stops the sequence partway.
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
   * Pattern for every getter below: a pass-through to the parent plus a null check. The declared
   * type follows the parent's signature rather than the method name, so getPregnancyDao() yields a
   * SyncStateStore.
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

  /**
   * Fills the given activity in place. The instance returned by the helper is the same object, so
   * dropping it loses nothing.
   */
  @Override
  public void inject(AddPregnancyDueDateActivity activity) {
    injectAddPregnancyDueDateActivity(activity);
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
   * Populates an already-constructed app object; nothing new is created.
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
   * One-shot configurator whose only input is the parent component.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with checkNotNull, so a missing parent fails here rather than at
     * build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Calling build() without first calling appComponent(...) makes checkBuilderRequirement throw
     * IllegalStateException naming AppComponent.
     */
    public AddPregnancyDueDateActivity.PregnancyDueDateComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddPregnancyDueDateComponent(appComponent);
    }
  }
}
