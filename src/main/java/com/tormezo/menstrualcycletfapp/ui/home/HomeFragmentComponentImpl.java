/*
 * Gives TodayFragment its stores and services, and re-exposes the application-wide objects. Every
 * value comes from one AppComponent. A Builder must receive that AppComponent before build()
 * creates the component, which keeps it in a final field and holds no other state. inject() fills
 * each TodayFragment field through the static HomeFragmentMembersInjector setters. Every getter
 * forwards to the matching AppComponent method and throws NullPointerException if that method
 * returns null. Nothing is cached here, so whether repeated calls yield the same object depends on
 * the AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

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

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class HomeFragmentComponentImpl implements TodayFragment.TodayFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The only source of every dependency. It is set once by the private constructor, which is
   * reached only through Builder.build(), and that method never passes null.
   */
  private final AppComponent appComponent;

  private HomeFragmentComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(TodayFragment instance) {
    // Returns nothing to the caller; the fragment passed in is filled in place.
    injectHomeFragment(instance);
  }

  /**
   * Makes ten field assignments in a fixed order. Each step calls the AppComponent at that moment
   * and null-checks the result before assigning it. If any provider returns null, a
   * NullPointerException stops the sequence: fields from earlier steps stay set and later ones
   * keep their previous values.
   */
  private TodayFragment injectHomeFragment(TodayFragment instance) {
    // Setter names match neither provider names nor fields. Here getStmRecordDao returns the
    // CycleDao, and injectStmDao stores it as cycleStore, so pair each call by parameter type.
    HomeFragmentMembersInjector.injectStmDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    // getStmCycleDao supplies the DayRecordDao, stored as dayRecordStore.
    HomeFragmentMembersInjector.injectStmSyncer(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    // getDayDao supplies the PregnancyInfoRepository, stored as pregnancyStore.
    HomeFragmentMembersInjector.injectCycleDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    HomeFragmentMembersInjector.injectPreferencesDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    HomeFragmentMembersInjector.injectEventBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    // The CycleUpdater from getAlarmScheduler ends up in cycleRangeSource.
    HomeFragmentMembersInjector.injectRemoteConfig(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler()));
    // getUpdateRequestStore supplies the MenstrualCyclePreferences, stored as preferences.
    HomeFragmentMembersInjector.injectSettingsDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    // getPregnancyDao supplies the SyncStateStore, stored as syncStore.
    HomeFragmentMembersInjector.injectPregnancyDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    // getCycleStore yields the ThemeStore and getCycleDao the ConsultationSettingsPreferences; they pair with
    // injectThemeDao and injectUserDao by type.
    HomeFragmentMembersInjector.injectThemeDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleStore()));
    HomeFragmentMembersInjector.injectUserDao(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleDao()));
    // Hands back the same instance it received; inject() does not use it.
    return instance;
  }

  /**
   * Fills the application object with six AppComponent values. ActivityTracker goes through
   * injectSettings, UserSessionPreferences through injectRepository, and CycleRecalcScheduler
   * through injectWorkerFactory. MenstrualCyclePreferences goes through injectDatabaseHelper,
   * SyncStateStore through injectPreferences, and NotificationHelper through injectNotifier. A
   * null from any provider throws part way and leaves the later fields unassigned.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp app) {
    MenstrualCycleTFAppMembersInjector.injectSettings(
        app, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(
        app, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(
        app, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(
        app, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(
        app, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(
        app, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return app;
  }

  /**
   * This getter and the ones after it return the AppComponent result of the same name unchanged.
   * checkNotNullFromComponent throws NullPointerException rather than passing a null on to the
   * caller.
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
  public androidx.work.WorkManager getWorkManager() {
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
   * Injects the application object with the same six values and order that the other two
   * components in this package use.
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
   * Collects the single required AppComponent. One builder can create any number of components,
   * and all of them share that AppComponent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException. Calling it again replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent(...) was never called, so no component is built
     * without an AppComponent.
     */
    public TodayFragment.TodayFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeFragmentComponentImpl(appComponent);
    }
  }
}
