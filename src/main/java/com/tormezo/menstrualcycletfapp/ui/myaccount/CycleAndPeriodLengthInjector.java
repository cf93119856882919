/*
 * Acts as the injection component for the cycle and period length screen by forwarding every
 * request to a wrapped AppComponent. Each provision method asks that AppComponent for the object
 * and passes it through checkNotNullFromComponent, which throws a NullPointerException on null, so
 * no getter here returns null. The two inject methods set fields on CycleAndPeriodLengthActivity
 * or MenstrualCycleTFApp through their members injectors, fetching each value at the moment of
 * injection. An instance can only be made through Builder, which must receive the AppComponent
 * before build is called.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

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
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class CycleAndPeriodLengthInjector implements CycleAndPeriodLengthActivity.CycleAndPeriodLengthComponent {
  /**
   * The only state, set once by the constructor. Nothing is cached here, so every getter and
   * injection asks this component again and gets whatever scoping it applies.
   */
  private final AppComponent appComponent;

  /**
   * Private so instances come only from Builder.build, which has already checked the argument.
   */
  private CycleAndPeriodLengthInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Each call returns a new, empty Builder, and appComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates to injectMenstrualCycleTFApp and drops the returned instance, since the fields are
   * set on the object passed in.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * Fills the activity's injected fields in place through injectCycleActivity.
   */
  @Override
  public void inject(CycleAndPeriodLengthActivity activity) {
    injectCycleActivity(activity);
  }

  /**
   * Like every getter below, this forwards to the AppComponent method of the same name, and a null
   * from there becomes a NullPointerException here rather than a null return.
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
   * Sets five fields in a fixed order, each from a separate AppComponent call. If any call returns
   * null, the exception stops injection there and leaves later fields such as the EventBus unset.
   * For example, the value from getSettings goes through injectCycleInfoRepository and the one
   * from getUpdateRequestStore goes through injectPreferences.
   */
  private CycleAndPeriodLengthActivity injectCycleActivity(CycleAndPeriodLengthActivity instance) {
    CycleAndPeriodLengthActivity_MembersInjector.injectCycleInfoRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    CycleAndPeriodLengthActivity_MembersInjector.injectDataProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler()));
    CycleAndPeriodLengthActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    CycleAndPeriodLengthActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    CycleAndPeriodLengthActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Sets six fields on the application object with the same pattern. The value from
   * getActivityTracker goes through injectSettings and the one from getPregnancyDao goes through
   * injectPreferences, so the pairing follows these calls and not the field names.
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
   * Collects the single required dependency before a component is created, and it has no default
   * for it.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // checkNotNull rejects a null argument at once with a NullPointerException, so a missing
      // component shows up here rather than later.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public CycleAndPeriodLengthActivity.CycleAndPeriodLengthComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent was never set. After this
      // check the constructor gets a value already known to be non-null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleAndPeriodLengthInjector(appComponent);
    }
  }
}
