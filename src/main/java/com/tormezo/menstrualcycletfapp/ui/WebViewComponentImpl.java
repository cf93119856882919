/*
 * Implements WebViewComponent by holding one AppComponent and forwarding to it: each getter
 * returns the matching AppComponent object after a null check that throws if that object is null.
 * The Builder must receive an AppComponent before build. inject(WebViewFragment) sets the
 * fragment's sessionStore from getSettings, and injectApp fills six fields of the application
 * object from AppComponent getters through its members injector.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;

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

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class WebViewComponentImpl implements WebViewFragment.WebViewComponent {
  /**
   * Sole source of every object this class hands out; nothing is created or cached here, so each
   * call reaches the AppComponent again.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances only come from Builder.build, which has already checked that the
   * dependency is set.
   */
  private WebViewComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Like every getter here, the value comes straight from the AppComponent getter of the same
   * name, and checkNotNullFromComponent throws a NullPointerException if that getter returned
   * null.
   */
  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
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
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSettings());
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
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  /**
   * Returns the same CycleRecalcScheduler source that injectApp14 passes to injectWorkerFactory.
   */
  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public androidx.work.WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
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
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Writes six fields of the application object, one per call, each from a different AppComponent
   * getter and each null-checked first; a null value throws before the remaining fields are
   * written, leaving the earlier ones set.
   */
  private MenstrualCycleTFApp injectApp14(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * The object is changed in place, so the instance returned by injectApp14 is not needed here.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApp14(app);
  }

  /**
   * Only the sessionStore field is set, taken from getSettings, the same UserSessionPreferences
   * the fragment later uses to store and restore cookies.
   */
  private WebViewFragment injectFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectCookieStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    return instance;
  }

  /**
   * Called from WebViewFragment.inject, which BaseFragment.onCreate runs before the fragment's
   * super.onCreate, so the field is set before any later onCreate code reads it.
   */
  @Override
  public void inject(WebViewFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Holds the one required dependency until build is called.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebViewFragment.WebViewComponent build() {
      // Throws an IllegalStateException naming AppComponent when appComponent was never set, so an
      // unconfigured builder fails here and not on the first getter call.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WebViewComponentImpl(appComponent);
    }
  }
}
