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
 * Component for TodayFragment that only forwards to the app component. Its only state is that
 * reference and it caches nothing, so every getter asks the app component again and object
 * lifetimes follow its bindings.
 */
final class HomeFragmentComponentImpl implements TodayFragment.TodayFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  private final AppComponent appComponent;

  /**
   * Private, so instances come only from the Builder, which refuses to build without an app
   * component.
   */
  private HomeFragmentComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(TodayFragment instance) {
    injectHomeFragment(instance);
  }

  /**
   * Writes ten fields one at a time. If any app component getter throws, the fields written before
   * it stay set and the rest keep their previous values, leaving the fragment half-wired.
   */
  private TodayFragment injectHomeFragment(TodayFragment instance) {
    // Getter names don't follow their return types. getStmRecordDao gives the CycleDao,
    // getStmCycleDao the DayRecordDao, and getDayDao the PregnancyInfoRepository, so pick a getter
    // by the type it returns.
    HomeFragmentMembersInjector.injectStmDao(
        instance, Preconditions.d(appComponent.getStmRecordDao()));
    HomeFragmentMembersInjector.injectStmSyncer(
        instance, Preconditions.d(appComponent.getStmCycleDao()));
    HomeFragmentMembersInjector.injectCycleDao(
        instance, Preconditions.d(appComponent.getDayDao()));
    HomeFragmentMembersInjector.injectPreferencesDao(
        instance, Preconditions.d(appComponent.getSettings()));
    HomeFragmentMembersInjector.injectEventBus(
        instance, Preconditions.d(appComponent.getEventBus()));
    HomeFragmentMembersInjector.injectRemoteConfig(
        instance, Preconditions.d(appComponent.getAlarmScheduler()));
    HomeFragmentMembersInjector.injectSettingsDao(
        instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    HomeFragmentMembersInjector.injectPregnancyDao(
        instance, Preconditions.d(appComponent.getPregnancyDao()));
    // getCycleStore yields the ThemeStore and getCycleDao the SettingsPreferences; they pair with
    // injectThemeDao and injectUserDao by type.
    HomeFragmentMembersInjector.injectThemeDao(
        instance, Preconditions.d(appComponent.getCycleStore()));
    HomeFragmentMembersInjector.injectUserDao(
        instance, Preconditions.d(appComponent.getCycleDao()));
    return instance;
  }

  /**
   * Reached only through injectApplication. The same six-field wiring appears in the other
   * component classes, so a new application dependency has to be added in each.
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
   * A fresh builder per builder() call. build can run more than once, and each call gives a new
   * component over the same app component.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public TodayFragment.TodayFragmentComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeFragmentComponentImpl(appComponent);
    }
  }
}
