package com.tormezo.menstrualcycletfapp.ui.myaccount;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.AppSettingsPreferences;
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

import cycle.CycleRangeSource;
import cycle.logic.CycleRecalcScheduler;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Component for CycleAndPeriodLengthActivity that owns no bindings of its own. Every dependency is
 * read from the AppComponent it wraps. Create it through builder(), which refuses to build without
 * an AppComponent.
 */
final class CycleAndPeriodLengthInjector implements CycleAndPeriodLengthActivity.CycleAndPeriodLengthComponent {
  private final AppComponent appComponent;

  /**
   * Private, so the only way in is builder().build(), which has already checked that
   * appComponentParam was set.
   */
  private CycleAndPeriodLengthInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Required by the component interface. It fills the application object with the same six
   * dependencies that FragmentInjector uses.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * Field injection for the activity. Call it before the activity reads any injected member.
   */
  @Override
  public void inject(CycleAndPeriodLengthActivity activity) {
    injectCycleActivity(activity);
  }

  /**
   * Each getter below asks the parent component again on every call and keeps no copy here.
   * Whether instances are shared is therefore decided by AppComponent. Provision methods are
   * matched by return type, so a getter's name need not fit what it returns.
   */
  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.d(appComponent.getPregnancyDao());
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
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.d(appComponent.getUpgradeStore());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.d(appComponent.getEventDao());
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
  public q_2 getWorkManager() {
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
  public CycleDao getStmRecordDao() {
    return Preconditions.d(appComponent.getStmRecordDao());
  }

  @Override
  public AppSettingsPreferences getCycleDao() {
    return Preconditions.d(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.d(appComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.d(appComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.d(appComponent.getDayDao());
  }

  /**
   * Five members are set from the parent component. A new injected field on the activity needs its
   * own line here.
   */
  private CycleAndPeriodLengthActivity injectCycleActivity(CycleAndPeriodLengthActivity instance) {
    CycleAndPeriodLengthActivity_MembersInjector.injectCycleInfoRepository(instance, Preconditions.d(appComponent.getSettings()));
    CycleAndPeriodLengthActivity_MembersInjector.injectDataProvider(instance, Preconditions.d(appComponent.getAlarmScheduler()));
    CycleAndPeriodLengthActivity_MembersInjector.injectEventTracker(instance, Preconditions.d(appComponent.getUpgradeStore()));
    CycleAndPeriodLengthActivity_MembersInjector.injectEventBus(instance, Preconditions.d(appComponent.getEventBus()));
    CycleAndPeriodLengthActivity_MembersInjector.injectPreferences(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * FragmentInjector.injectMenstrualCycleTFApp repeats this list in the same order. A change to
   * one should be made in both.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.d(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.d(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.d(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.d(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.d(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Collects the single required dependency. A Builder can only be obtained from builder().
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.b(appComponentParam);
      return this;
    }

    public CycleAndPeriodLengthActivity.CycleAndPeriodLengthComponent build() {
      // checkBuilderRequirement throws IllegalStateException when appComponent(...) was never
      // called, so no component is built without a parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleAndPeriodLengthInjector(appComponent);
    }
  }
}
