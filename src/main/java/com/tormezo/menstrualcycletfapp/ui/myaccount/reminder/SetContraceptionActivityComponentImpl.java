/*
 * Wraps an AppComponent to answer dependency lookups and to inject SetContraceptionActivity and
 * the application object. Construction goes through the Builder, which refuses to build until an
 * AppComponent is supplied; the finished instance keeps only that reference. Getters forward to
 * the app component on each call and turn a null result into NullPointerException, so no value is
 * stored here. Injecting the activity fills three fields, while injecting the application fills
 * six.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;

import androidx.work.WorkManager;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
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

import org.greenrobot.eventbus.EventBus;

// Forwards the app component's bindings and injects SetContraceptionActivity.
final class SetContraceptionActivityComponentImpl implements SetContraceptionActivity.SetContraceptionComponent {
  /**
   * The only state of this class. It is read by every getter and both injection methods and stays
   * fixed for the life of the instance.
   */
  private final AppComponent appComponent;

  /**
   * Call appComponent(...) on the result before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes six checked getter results to the application's setters. The setter names don't match
   * the getters; for example, getActivityTracker's value goes to injectSettings. A null at any
   * step throws and leaves the later setters unapplied.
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
   * Sets userSession from getSettings, apiRouter from getRestClient and menstrualCyclePreferences
   * from getUpdateRequestStore. If getRestClient returned null, userSession would already be set
   * while the other two fields stay as they were.
   */
  private SetContraceptionActivity injectSetContraceptionActivity(SetContraceptionActivity instance) {
    SetContraceptionActivityMembersInjector.injectProfileDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    SetContraceptionActivityMembersInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    SetContraceptionActivityMembersInjector.injectSettingsDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Each getter here forwards to the same-named app-component method with a null check and no
   * caching. Two calls can therefore return different objects if the app component does.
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

  /**
   * The returned Context is whatever the app component supplies, not this activity.
   */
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

  /**
   * This public method is the only route to injectSetContraceptionActivity. Calling it twice reads
   * the app component again and reassigns the three fields.
   */
  @Override
  public void injectActivity(SetContraceptionActivity activity) {
    injectSetContraceptionActivity(activity);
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
   * Injects the application object through injectMenstrualCycleTFApp, independently of any
   * activity.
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
   * Reached only from Builder.build(), which has already rejected a missing AppComponent.
   */
  private SetContraceptionActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  static final class Builder {
    /**
     * Stays null until appComponent(...) runs.
     */
    private AppComponent appComponent;

    /**
     * Rejects null at once with NullPointerException; a second call overwrites the first value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if no AppComponent was set. Otherwise
     * each call yields a fresh component over the same AppComponent.
     */
    public SetContraceptionActivity.SetContraceptionComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SetContraceptionActivityComponentImpl(appComponent);
    }

    /**
     * Keeps builder() as the only way to start building.
     */
    private Builder() {}
  }
}
