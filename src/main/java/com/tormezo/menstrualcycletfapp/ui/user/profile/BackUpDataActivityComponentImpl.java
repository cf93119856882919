package com.tormezo.menstrualcycletfapp.ui.user.profile;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.q_2;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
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
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.StmUserDao;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity_MembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.c_2;

/**
 * Holds no bindings of its own. Every dependency is read from appComponent at the moment it is
 * requested, so lifetime and sharing are whatever AppComponent provides.
 */
final class BackUpDataActivityComponentImpl implements BackUpDataActivity.BackUpDataComponent {
  private final AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build, which has already checked that
   * appComponent is set.
   */
  private BackUpDataActivityComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BackUpDataActivity activity) {
    // The helper's return value is dropped. The caller keeps its own reference to the now-filled
    // activity.
    injectBackUpDataActivity(activity);
  }

  /**
   * Fills two groups of fields: first those handled by SaveDataAtServerActivity_MembersInjector,
   * then BackUpDataActivity's own. Each line asks appComponent again instead of reusing an earlier
   * result.
   */
  private BackUpDataActivity injectBackUpDataActivity(BackUpDataActivity instance) {
    SaveDataAtServerActivity_MembersInjector.injectSymptomDao(instance, Preconditions.d(appComponent.getStmCycleDao()));
    SaveDataAtServerActivity_MembersInjector.injectStmRepository(instance, Preconditions.d(appComponent.getDayDao()));
    SaveDataAtServerActivity_MembersInjector.injectStmDatabase(instance, Preconditions.d(appComponent.getStmRecordDao()));
    SaveDataAtServerActivity_MembersInjector.injectSettings(instance, Preconditions.d(appComponent.getSettings()));
    SaveDataAtServerActivity_MembersInjector.injectRestService(instance, Preconditions.d(appComponent.getRestClient()));
    SaveDataAtServerActivity_MembersInjector.injectUserRepository(instance, Preconditions.d(appComponent.getPregnancyDao()));
    // Reuses the StmCycleDao, DayDao, StmRecordDao, PregnancyDao and RestClient providers from
    // above. The fields hold the same object only when AppComponent returns the same one twice.
    BackUpDataActivityMembersInjector.injectStmUserDao(instance, Preconditions.d(appComponent.getStmCycleDao()));
    BackUpDataActivityMembersInjector.injectUserDatabase(instance, Preconditions.d(appComponent.getDayDao()));
    BackUpDataActivityMembersInjector.injectStmDatabase(instance, Preconditions.d(appComponent.getStmRecordDao()));
    BackUpDataActivityMembersInjector.injectSettingsStore(instance, Preconditions.d(appComponent.getPregnancyDao()));
    BackUpDataActivityMembersInjector.injectRestService(instance, Preconditions.d(appComponent.getRestClient()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApplication(app);
  }

  /**
   * The same six assignments appear in every profile component, so the app is wired identically
   * whichever component injects it. A change here must be made in all of them to keep that true.
   */
  private MenstrualCycleTFApp injectApplication(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.d(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.d(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.d(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.d(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.d(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * From here on each method forwards one AppComponent provision with nothing cached, so two calls
   * may or may not return the same object.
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
  public CycleUpdater getAlarmScheduler() {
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
  public c_2 getEventBus() {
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
  public StmUserDao getStmCycleDao() {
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
  public SettingsPreferences getCycleDao() {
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

  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns this for chaining. A second call replaces the component stored by the first.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    /**
     * Can be called more than once. Each call creates a new component backed by the same
     * appComponent.
     */
    public BackUpDataActivity.BackUpDataComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException when appComponent was never
      // set, so a missing parent fails here rather than on first use.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BackUpDataActivityComponentImpl(appComponent);
    }
  }
}
