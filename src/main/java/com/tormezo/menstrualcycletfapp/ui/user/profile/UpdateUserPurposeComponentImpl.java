/*
 * Gives UpdateUserPurposeActivity and the application object their dependencies, each read from a
 * parent AppComponent passed in through the builder. The build order is
 * builder().appComponent(parent).build(). After that, inject fills the activity, and injectApp
 * fills the app with the same six values in the same setter order used for the profile screen.
 * Every getter forwards to the parent's matching getter and checks the result with
 * checkNotNullFromComponent, so a null value throws instead of being returned. Only four parent
 * values reach the activity; the other getters re-expose the parent's values to whoever holds this
 * component.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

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

final class UpdateUserPurposeComponentImpl implements UpdateUserPurposeActivity.UpdateUserPurposeComponent {
  /**
   * Kept for the life of the component and queried again on every getter call and injection, since
   * no value is stored here.
   */
  private final AppComponent appComponent;

  /**
   * The only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads six values from the parent and passes them to the app's injector in a fixed order; for
   * example, the CycleRecalcScheduler from getUpgradeStore goes to injectWorkerFactory. A null
   * from any getter throws at that line, and the calls after it never run.
   */
  private MenstrualCycleTFApp injectApp17(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Passes four parent values to the activity's injector, in this order: UserSessionPreferences,
   * ApiRouter, PregnancyInfoRepository and CycleDao. If a check fails, it throws, and the values
   * that follow are never passed.
   */
  private UpdateUserPurposeActivity injectActivity(UpdateUserPurposeActivity instance) {
    UpdateUserPurposeActivityMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    UpdateUserPurposeActivityMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    UpdateUserPurposeActivityMembersInjector.injectUserDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
    UpdateUserPurposeActivityMembersInjector.injectStmDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    return instance;
  }

  /**
   * Private; instances come from Builder.build, which has already checked that the parent is set.
   */
  private UpdateUserPurposeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * All getters from here down forward to the parent and reject null. injectActivity and
   * injectApp17 read the parent directly and do not go through them.
   */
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
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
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
   * Returns whatever Context the parent provides; this component adds only the null check.
   */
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

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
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
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  /**
   * The instance returned by injectApp17 is discarded; the app passed in is filled in place.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApp17(app);
  }

  /**
   * Fills the four activity fields in place with the objects the parent returns at the moment of
   * the call.
   */
  @Override
  public void inject(UpdateUserPurposeActivity activity) {
    injectActivity(activity);
  }

  static final class Builder {
    private AppComponent appComponent;

    /**
     * Throws NullPointerException at once on null, so bad input fails here rather than at build. A
     * second call overwrites the first.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UpdateUserPurposeActivity.UpdateUserPurposeComponent build() {
      // Fails with IllegalStateException when appComponent was never called, since the field
      // starts out null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UpdateUserPurposeComponentImpl(appComponent);
    }

    private Builder() {}
  }
}
