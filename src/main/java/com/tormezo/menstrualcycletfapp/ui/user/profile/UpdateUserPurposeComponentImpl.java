package com.tormezo.menstrualcycletfapp.ui.user.profile;

import cycle.logic.CycleRangeSource;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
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

import org.greenrobot.eventbus.c_2;

/**
 * Component for the purpose-update screen. Like the profile component, it keeps only the
 * AppComponent and reads from it on every request, so no object is cached or owned here.
 */
final class UpdateUserPurposeComponentImpl implements UpdateUserPurposeActivity.UpdateUserPurposeComponent {
  private final AppComponent appComponent;

  /**
   * Entry point for creation; the constructor is private and Builder enforces the AppComponent
   * requirement.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same application-member wiring as the profile component, with every value taken from
   * AppComponent and written into the passed instance. The target is chosen by the injector
   * method, not by the getter name. Keep each getter paired with the method whose parameter type
   * it fills.
   */
  private MenstrualCycleTFApp injectApp17(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.d(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.d(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.d(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.d(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.d(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Gives the activity four members: the UserSessionPreferences, the ApiRouter, the
   * PregnancyInfoRepository and the CycleDao. Every other object this component exposes reaches
   * the activity only through the getters below, not by injection.
   */
  private UpdateUserPurposeActivity injectActivity(UpdateUserPurposeActivity instance) {
    UpdateUserPurposeActivityMembersInjector.injectUserRepository(instance, Preconditions.d(appComponent.getSettings()));
    UpdateUserPurposeActivityMembersInjector.injectRestService(instance, Preconditions.d(appComponent.getRestClient()));
    UpdateUserPurposeActivityMembersInjector.injectUserDatabase(instance, Preconditions.d(appComponent.getDayDao()));
    UpdateUserPurposeActivityMembersInjector.injectStmDatabase(instance, Preconditions.d(appComponent.getStmRecordDao()));
    return instance;
  }

  /**
   * Private, so only Builder.build() creates instances, after it has checked that AppComponent is
   * present.
   */
  private UpdateUserPurposeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Pass-through getters: each call asks AppComponent again, and this class adds no caching or
   * scoping of its own.
   */
  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.d(appComponent.getUpgradeStore());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.d(appComponent.getEventDao());
  }

  @Override
  public c_2 getEventBus() {
    return Preconditions.d(appComponent.getEventBus());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.d(appComponent.getDayDao());
  }

  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.d(appComponent.getSettings());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.d(appComponent.getActivityTracker());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.d(appComponent.getNotificationStore());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.d(appComponent.getEventTracker());
  }

  @Override
  public Context getContext() {
    return Preconditions.d(appComponent.getContext());
  }

  @Override
  public androidx.work.q_2 getWorkManager() {
    return Preconditions.d(appComponent.getWorkManager());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.d(appComponent.getUpdateRequestStore());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.d(appComponent.getNotificationManager());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.d(appComponent.getRestClient());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.d(appComponent.getStmCycleDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.d(appComponent.getLogger());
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
  public CycleDao getStmRecordDao() {
    return Preconditions.d(appComponent.getStmRecordDao());
  }

  @Override
  public PaulaSettingsPreferences getCycleDao() {
    return Preconditions.d(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.d(appComponent.getCycleStore());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.d(appComponent.getPregnancyDao());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.d(appComponent.getPregnancyStore());
  }

  /**
   * Return value of injectApp17 is ignored, since the argument itself is filled.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApp17(app);
  }

  @Override
  public void inject(UpdateUserPurposeActivity activity) {
    injectActivity(activity);
  }

  /**
   * build() throws IllegalStateException from checkBuilderRequirement unless appComponent(...) was
   * called first. Repeated calls keep the last component passed.
   */
  static final class Builder {
    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public UpdateUserPurposeActivity.UpdateUserPurposeComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UpdateUserPurposeComponentImpl(appComponent);
    }

    private Builder() {}
  }
}
