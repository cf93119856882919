/*
 * Builds the per-activity component for SaveDataAtServerActivity from a parent AppComponent:
 * builder() collects the parent, build() wraps it, and from then on each method forwards to the
 * parent. Every value crosses Dagger's checkNotNullFromComponent, which throws
 * NullPointerException rather than pass a null on. Besides the getters, it offers two injections:
 * inject fills six fields of the activity and injectApp six fields of the application. Both read
 * the parent afresh on each call, with nothing stored here.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class SaveDataAtServerComponentImpl implements SaveDataAtServerActivity.SaveDataAtServerComponent {
  /**
   * The parent component, fixed at construction. The builder has already refused null, so every
   * method can dereference it directly.
   */
  private final AppComponent appComponent;

  private SaveDataAtServerComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static SaveDataAtServerComponentBuilder builder() {
    return new SaveDataAtServerComponentBuilder();
  }

  /**
   * Passes the ActivityTracker, UserSessionPreferences, CycleRecalcScheduler,
   * MenstrualCyclePreferences, SyncStateStore and NotificationHelper to injectSettings,
   * injectRepository, injectWorkerFactory, injectDatabaseHelper, injectPreferences and
   * injectNotifier, in that order, matching the register component's application injection.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp2(MenstrualCycleTFApp instance) {
    // Values are fetched and checked one by one, so a null part way leaves the earlier fields set
    // and the later ones untouched.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Fills the activity's six fields in this order. The parent's method names don't match the field
   * names, so the steps below note where each value lands.
   */
  private SaveDataAtServerActivity injectSaveDataAtServerActivity(SaveDataAtServerActivity instance) {
    // getStmCycleDao yields a DayRecordDao, stored in stmDayRecordDao.
    SaveDataAtServerActivity_MembersInjector.injectStmDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    // getDayDao yields the PregnancyInfoRepository, stored in pregnancyInfoRepository.
    SaveDataAtServerActivity_MembersInjector.injectSymptomDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    // getStmRecordDao yields a CycleDao, stored in stmCycleDao.
    SaveDataAtServerActivity_MembersInjector.injectStmRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    // The UserSessionPreferences from getSettings goes to userPreferences.
    SaveDataAtServerActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    SaveDataAtServerActivity_MembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    // The SyncStateStore from getPregnancyDao goes to appDatabaseFlags; the application's
    // injectPreferences reads the same parent method.
    SaveDataAtServerActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    return instance;
  }

  @Override
  public void inject(SaveDataAtServerActivity activity) {
    injectSaveDataAtServerActivity(activity);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp2(app);
  }

  /**
   * The getters below mirror the parent one for one, each with a null check. Read return types
   * rather than names: getNotificationStore returns a SymptomSequenceStore and getEventDao a
   * CoursePreferences.
   */
  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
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
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  /**
   * Builder with a single required input; its private constructor leaves builder() as the only way
   * to get one.
   */
  static final class SaveDataAtServerComponentBuilder {
    private AppComponent appComponent;

    private SaveDataAtServerComponentBuilder() {
    }

    public SaveDataAtServerComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects a null parent here with NullPointerException, before build() is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SaveDataAtServerActivity.SaveDataAtServerComponent build() {
      // Fails with IllegalStateException if appComponent(...) was never called; otherwise each
      // build() returns a new component sharing the same parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SaveDataAtServerComponentImpl(appComponent);
    }
  }
}
