package com.tormezo.menstrualcycletfapp.ui.user.login;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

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

/**
 * Component for ForgotPasswordActivity. Every provision method forwards to the AppComponent
 * dependency, so each returns whatever AppComponent returns. Method names come from AppComponent
 * and often don't match their return types, so go by the type.
 */
final class DaggerForgotPasswordComponent implements ForgotPasswordActivity.ForgotPasswordComponent {
  private final AppComponent appComponent;

  /**
   * Only reachable through the Builder, which guarantees appComponent was supplied.
   */
  private DaggerForgotPasswordComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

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
  public org.greenrobot.eventbus.c_2 getEventBus() {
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

  /**
   * Injecting the app through this component uses the same forwarding getters as the app component
   * itself.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApp15(app);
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

  @Override
  public void inject(ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  /**
   * The activity receives an ApiRouter and MenstrualCyclePreferences, each fetched from
   * appComponent at injection time.
   */
  private ForgotPasswordActivity injectForgotPasswordActivity(
      ForgotPasswordActivity instance) {
    ForgotPasswordActivityMembersInjector.injectRestClient(instance, Preconditions.d(appComponent.getRestClient()));
    ForgotPasswordActivityMembersInjector.injectUserRepository(instance, Preconditions.d(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * The app's fields are filled through this class's own getters, e.g. the notifier comes from
   * getNotificationManager().
   */
  private MenstrualCycleTFApp injectApp15(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, getActivityTracker());
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, getSettings());
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, getUpgradeStore());
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, getUpdateRequestStore());
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, getPregnancyDao());
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, getNotificationManager());
    return instance;
  }

  /**
   * appComponent is the only requirement, and build() refuses to proceed without it.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public ForgotPasswordActivity.ForgotPasswordComponent build() {
      // Fails when appComponent(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgotPasswordComponent(appComponent);
    }
  }
}
