/*
 * Wires a BackUpDataActivity and the application object from objects held by an AppComponent. The
 * Builder takes the AppComponent and refuses null, and build() will not run until it has been
 * given one. The component then keeps that reference as its only state. inject fills the
 * activity's fields in a fixed sequence. Every getter forwards to the AppComponent method of the
 * same name and checks the result for null on each call rather than caching it, so two calls
 * return whatever the AppComponent returns on those two calls.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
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
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity_MembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers only ever see the BackUpDataComponent interface nested in BackUpDataActivity, because
 * builder() is the only way in and build() returns that interface type.
 */
final class BackUpDataActivityComponentImpl implements BackUpDataActivity.BackUpDataComponent {
  /**
   * The single source of every object this component supplies; it is set once in the constructor
   * and never replaced.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * AppComponent is present.
   */
  private BackUpDataActivityComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BackUpDataActivity activity) {
    // The helper returns the instance, but inject discards it, because the activity passed in is
    // filled in place.
    injectBackUpDataActivity(activity);
  }

  private BackUpDataActivity injectBackUpDataActivity(BackUpDataActivity instance) {
    // The fields set through SaveDataAtServerActivity_MembersInjector come first, then those set
    // through BackUpDataActivityMembersInjector. Each value is fetched from appComponent afresh
    // and passes Dagger's checkNotNullFromComponent, which throws NullPointerException on null. A
    // null provision therefore stops injection partway, with the earlier fields already set.
    SaveDataAtServerActivity_MembersInjector.injectStmDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    SaveDataAtServerActivity_MembersInjector.injectSymptomDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    SaveDataAtServerActivity_MembersInjector.injectStmRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    SaveDataAtServerActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    SaveDataAtServerActivity_MembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    SaveDataAtServerActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    // The same five AppComponent objects used above are handed over a second time. For example,
    // getStmCycleDao, which returns a DayRecordDao, went to injectStmDatabase above and lands in
    // dayRecordDao here.
    BackUpDataActivityMembersInjector.injectStmUserDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    BackUpDataActivityMembersInjector.injectUserDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    BackUpDataActivityMembersInjector.injectStmDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    BackUpDataActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    BackUpDataActivityMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    // appPreferences is assigned directly rather than through an injector method, so it must stay
    // visible to this package. It receives the MenstrualCyclePreferences from
    // getUpdateRequestStore.
    instance.appPreferences = Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Fills the application's fields from the same AppComponent and does not touch any activity.
    injectApplication(app);
  }

  private MenstrualCycleTFApp injectApplication(MenstrualCycleTFApp instance) {
    // Six objects go in, in this order, and a null from any getter throws before the later ones
    // are set. injectSettings receives the ActivityTracker and injectWorkerFactory the
    // CycleRecalcScheduler from getUpgradeStore, so the argument types, not the method names, show
    // what arrives.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Each getter below returns the AppComponent's object for the same-named method unchanged and
   * throws NullPointerException when that object is null.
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

  /**
   * getStmCycleDao yields a DayRecordDao, while getStmRecordDao yields a CycleDao, so callers must
   * go by the return type.
   */
  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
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
   * Collects the one required dependency before construction. Each build() makes a new component
   * that shares the same AppComponent.
   */
  static final class Builder {
    /**
     * Stays null until appComponent(...) is called.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Dagger's checkNotNull throws NullPointerException at once, so a null is rejected here
      // rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BackUpDataActivity.BackUpDataComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called, so a component never
      // holds a null AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BackUpDataActivityComponentImpl(appComponent);
    }
  }
}
