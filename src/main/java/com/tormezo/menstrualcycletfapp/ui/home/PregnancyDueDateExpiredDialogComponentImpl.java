package com.tormezo.menstrualcycletfapp.ui.home;

import logic.CycleRangeSource;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.AppManager;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTracker;
import com.tormezo.menstrualcycletfapp.log.AppLogger;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmDao;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Component for PregnancyDueDateExpiredDialogActivity. It holds only the app component and
 * forwards each getter to it on every call, adding no scope or caching of its own.
 */
final class PregnancyDueDateExpiredDialogComponentImpl
    implements PregnancyDueDateExpiredDialogActivity.PregnancyDueDateExpiredComponent {
  public static Builder builder() {
    return new Builder();
  }

  private final AppComponent appComponent;

  /**
   * Reachable only via Builder.build, which rejects a missing app component first.
   */
  private PregnancyDueDateExpiredDialogComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(PregnancyDueDateExpiredDialogActivity instance) {
    injectPregnancyDueDateExpiredDialogActivity(instance);
  }

  /**
   * Writes three fields in this order. If a later getter throws, the earlier fields remain set.
   */
  private PregnancyDueDateExpiredDialogActivity injectPregnancyDueDateExpiredDialogActivity(
      PregnancyDueDateExpiredDialogActivity instance) {
    // By type, getDayDao gives the PregnancyInfoRepository, stored as pregnancyInfoRepository
    // whatever the setter is called.
    PregnancyDueDateExpiredDialogActivityMembersInjector.injectCycleDao(
        instance, Preconditions.d(appComponent.getDayDao()));
    PregnancyDueDateExpiredDialogActivityMembersInjector.injectEventBus(
        instance, Preconditions.d(appComponent.getEventBus()));
    // getUpdateRequestStore gives the MenstrualCyclePreferences for settingsRepository.
    PregnancyDueDateExpiredDialogActivityMembersInjector.injectSettingsDao(
        instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Private and called only from injectApplication. The same wiring exists in the other component
   * classes, so a change to the application's dependencies must be repeated in each.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp app) {
    MenstrualCycleTFAppMembersInjector.injectAppManager(
        app, Preconditions.d(appComponent.getAppManager()));
    MenstrualCycleTFAppMembersInjector.injectUserSessionPreferences(
        app, Preconditions.d(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectCycleRecalcScheduler(
        app, Preconditions.d(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectMenstrualCyclePreferences(
        app, Preconditions.d(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectSyncStateStore(
        app, Preconditions.d(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHelper(
        app, Preconditions.d(appComponent.getNotificationHelper()));
    return app;
  }

  /**
   * Returns the SyncStateStore. Getters here are named independently of their types, so choose
   * them by return type.
   */
  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.d(appComponent.getPregnancyDao());
  }

  @Override
  public StmDao getStmDao() {
    return Preconditions.d(appComponent.getStmDao());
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
  public CoursePreferences getCoursePreferences() {
    return Preconditions.d(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.d(appComponent.getEventBus());
  }

  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.d(appComponent.getSettings());
  }

  @Override
  public AppManager getAppManager() {
    return Preconditions.d(appComponent.getAppManager());
  }

  @Override
  public SymptomSequenceStore getSymptomSequenceStore() {
    return Preconditions.d(appComponent.getSymptomSequenceStore());
  }

  @Override
  public EventTracker getEventTracker() {
    return Preconditions.d(appComponent.getEventTracker());
  }

  @Override
  public Context getContext() {
    return Preconditions.d(appComponent.getContext());
  }

  @Override
  public androidx.work.q_2 getWorkScheduler() {
    return Preconditions.d(appComponent.getWorkScheduler());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.d(appComponent.getUpdateRequestStore());
  }

  @Override
  public NotificationHelper getNotificationHelper() {
    return Preconditions.d(appComponent.getNotificationHelper());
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
  public AppLogger getLogger() {
    return Preconditions.d(appComponent.getLogger());
  }

  @Override
  public void injectApplication(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.d(appComponent.getStmRecordDao());
  }

  @Override
  public SettingsPreferences getCycleDao() {
    return Preconditions.d(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.d(appComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.d(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.d(appComponent.getDayDao());
  }

  /**
   * builder() returns a new instance each time. build may be called repeatedly, and each result
   * shares the same app component.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public PregnancyDueDateExpiredDialogActivity.PregnancyDueDateExpiredComponent build() {
      // Throws IllegalStateException when appComponent was not set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PregnancyDueDateExpiredDialogComponentImpl(appComponent);
    }
  }
}
