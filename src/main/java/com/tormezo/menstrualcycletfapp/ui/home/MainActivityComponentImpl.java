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
 * Component for MainActivity. Its only state is the app component reference, and every getter
 * forwards on each call without storing anything, so scoping is decided by the app component.
 */
final class MainActivityComponentImpl implements MainActivity.MainActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  private final AppComponent appComponent;

  /**
   * Only the Builder calls this, after checking that an app component was supplied.
   */
  private MainActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void injectMainActivity(MainActivity instance) {
    injectMainActivity2(instance);
  }

  /**
   * Ten independent field writes. Their order matters only on failure: if an app component getter
   * throws partway, earlier fields hold the new values and later ones do not.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    MainActivityMembersInjector.injectPreferencesDao(
        instance, Preconditions.d(appComponent.getSettings()));
    MainActivityMembersInjector.injectPregnancyDao(
        instance, Preconditions.d(appComponent.getPregnancyDao()));
    MainActivityMembersInjector.injectSettingsDao(
        instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    MainActivityMembersInjector.injectRestService(
        instance, Preconditions.d(appComponent.getRestClient()));
    MainActivityMembersInjector.injectEventBus(
        instance, Preconditions.d(appComponent.getEventBus()));
    // getUpgradeStore supplies the CycleRecalcScheduler, which lands in guestUserManager. Match
    // getters to setters by type, not name.
    MainActivityMembersInjector.injectAnalyticsSender(
        instance, Preconditions.d(appComponent.getUpgradeStore()));
    MainActivityMembersInjector.injectStmSyncer(
        instance, Preconditions.d(appComponent.getStmCycleDao()));
    MainActivityMembersInjector.injectCycleDao(
        instance, Preconditions.d(appComponent.getDayDao()));
    // getStmRecordDao returns the CycleDao for cycleRepository, while getStmCycleDao above returns
    // the DayRecordDao.
    MainActivityMembersInjector.injectStmDao(
        instance, Preconditions.d(appComponent.getStmRecordDao()));
    // getCycleDao supplies the SettingsPreferences, stored as databaseHelper.
    MainActivityMembersInjector.injectUserDao(
        instance, Preconditions.d(appComponent.getCycleDao()));
    return instance;
  }

  /**
   * Private and used only by injectApplication. Keep its six setters in step with the matching
   * methods in the other component classes.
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

  /**
   * getSettings returns UserSessionPreferences. MenstrualCyclePreferences comes from
   * getUpdateRequestStore instead.
   */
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
   * Each builder() call gives a new instance. Repeated build calls return separate components over
   * one app component.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public MainActivity.MainActivityComponent build() {
      // Throws IllegalStateException if appComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainActivityComponentImpl(appComponent);
    }
  }
}
