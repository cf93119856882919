/*
 * Builds the per-activity component for RegisterUserActivity on top of an AppComponent: the
 * builder takes that parent, and every method either forwards a call to it or sets fields from its
 * values. Each forwarded value passes Dagger's checkNotNullFromComponent, so a null from the
 * parent throws NullPointerException at that call instead of being handed on. Nothing is cached
 * here; every getter and injection asks the parent again, so each object lives as long as the
 * parent decides. The only way to get an instance is builder().appComponent(...).build(), since
 * the constructor is private.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class RegisterUserComponentImpl implements RegisterUserActivity.RegisterUserComponent {
  /**
   * The parent component, set once by the builder after a null check and never reassigned; it is
   * the only source of every value this component hands out.
   */
  private final AppComponent appComponent;

  private RegisterUserComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static RegisterUserComponentBuilder builder() {
    return new RegisterUserComponentBuilder();
  }

  /**
   * Sets six fields of the application from the parent. Setter names and value types differ:
   * injectSettings gets the ActivityTracker, injectRepository the UserSessionPreferences,
   * injectWorkerFactory the CycleRecalcScheduler, injectDatabaseHelper the
   * MenstrualCyclePreferences, injectPreferences the SyncStateStore and injectNotifier the
   * NotificationHelper.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp2(MenstrualCycleTFApp instance) {
    // Each value is checked just before its own setter. If, say, the third value is null, the
    // first two fields are already written when the NullPointerException is thrown.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Writes the activity's userSession, apiService and appDatabaseFlags from getSettings,
   * getRestClient and getPregnancyDao, in that order; a null from the parent stops it part way, as
   * in the application injection.
   */
  private RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity instance) {
    RegisterUserActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    RegisterUserActivity_MembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    RegisterUserActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    return instance;
  }

  @Override
  public void inject(RegisterUserActivity activity) {
    injectRegisterUserActivity(activity);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp2(app);
  }

  /**
   * Every getter below forwards to the parent method of the same name with a null check. Names
   * follow the parent, so go by the return type: getPregnancyDao returns a SyncStateStore and
   * getCycleStore a ThemeStore.
   */
  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSettings());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  /**
   * The Context also comes from the parent, so this component holds no Android object of its own.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  /**
   * Fluent builder whose only input is the parent component; its private constructor means
   * instances come only from builder().
   */
  static final class RegisterUserComponentBuilder {
    private AppComponent appComponent;

    private RegisterUserComponentBuilder() {
    }

    public RegisterUserComponentBuilder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null parent right away, so the mistake surfaces here rather than on
      // first use.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegisterUserActivity.RegisterUserComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called, since the field is
      // then still null; otherwise each call returns a new component over the same parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RegisterUserComponentImpl(appComponent);
    }
  }
}
