/*
 * Implements ForgotPasswordComponent by forwarding every provision method to a single AppComponent
 * dependency. Each result is wrapped in Preconditions.checkNotNullFromComponent, so a null from
 * the parent fails at once instead of spreading. Instances come only from the nested Builder,
 * which must be given an AppComponent before build(). The two inject methods fill fields of
 * ForgotPasswordActivity and MenstrualCycleTFApp through their members injectors, reading the
 * values from that same parent. Nothing is cached, so every call asks the parent again.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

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

final class DaggerForgotPasswordComponent implements ForgotPasswordActivity.ForgotPasswordComponent {
  /**
   * The only state of the component: the parent that every binding is read from, set once in the
   * constructor and never reassigned.
   */
  private final AppComponent appComponent;

  /**
   * Private, so the Builder is the only way to create an instance, and its build() check
   * guarantees this parameter was supplied.
   */
  private DaggerForgotPasswordComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    // Each getter queries the parent on every call; checkNotNullFromComponent throws a
    // NullPointerException if the parent returns null, so callers never receive null from this
    // component.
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
  public org.greenrobot.eventbus.EventBus getEventBus() {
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
  public void injectApp(MenstrualCycleTFApp app) {
    // The instance returned by injectApp15 is only there for chaining and is dropped here, because
    // the app object is modified in place.
    injectApp15(app);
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

  @Override
  public void inject(ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(
      ForgotPasswordActivity instance) {
    // Reads the rest client and the user repository straight from the parent rather than through
    // this class's getters, but the null check is the same. The rest client is set before the
    // repository.
    ForgotPasswordActivityMembersInjector.injectRestClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    ForgotPasswordActivityMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  private MenstrualCycleTFApp injectApp15(MenstrualCycleTFApp instance) {
    // Goes through this component's own getters, so the six app fields get the same null check as
    // the provision methods. Each injector call receives the value of the getter named beside it.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, getActivityTracker());
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, getSettings());
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, getUpgradeStore());
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, getUpdateRequestStore());
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, getPregnancyDao());
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, getNotificationManager());
    return instance;
  }

  /**
   * Collects the one required dependency; a single builder can be reused, and each build() creates
   * a new component around the current parent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null when the value is set, so a bad argument fails here rather than later at
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForgotPasswordActivity.ForgotPasswordComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called, which stops a
      // component with a null parent from being created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgotPasswordComponent(appComponent);
    }
  }
}
