/*
 * Gives MyProfileActivity and the application object their dependencies, reading every one of them
 * from a parent AppComponent. A caller builds it with builder().appComponent(parent).build(), then
 * calls inject for the activity or injectApp for the app; each of these runs a fixed list of
 * setter calls. Each public getter forwards to the parent getter of the same name and passes the
 * result through checkNotNullFromComponent, so a null from the parent shows up here as an
 * exception rather than as a null field. Beyond the parent reference, the component keeps no
 * values of its own.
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

final class MyProfileComponentImpl implements MyProfileActivity.ProfileComponent {
  /**
   * This is the only field and the source of every value. Nothing is cached here, so the parent
   * component decides whether two calls return the same instance.
   */
  private final AppComponent appComponent;

  /**
   * Entry point for building the component. Both this class's constructor and Builder's are
   * private, so this is the only way for outside code to get a Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hands six parent values to the app's injector. The setter names differ from the value types:
   * for example, injectSettings receives the ActivityTracker and injectPreferences receives the
   * SyncStateStore. If any getter returns null, the check throws and the remaining lines are
   * skipped, so the app is left partly filled.
   */
  private MenstrualCycleTFApp injectApp16(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Calls each of the nine MyProfileActivityMembersInjector setters once. The mapping is easy to
   * misread: getSettings feeds injectPreferences, which writes userRepository, and
   * getUpdateRequestStore feeds injectAccountStore, which writes preferences. A null from the
   * parent aborts partway through, and fields set by earlier lines stay set.
   */
  private MyProfileActivity injectActivity(MyProfileActivity instance) {
    MyProfileActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MyProfileActivityMembersInjector.injectAccountStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MyProfileActivityMembersInjector.injectCalendarRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler()));
    MyProfileActivityMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MyProfileActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    MyProfileActivityMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    MyProfileActivityMembersInjector.injectTaskStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore()));
    MyProfileActivityMembersInjector.injectStmHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    MyProfileActivityMembersInjector.injectMenstrualStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleStore()));
    return instance;
  }

  private MyProfileComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Every getter below follows this pattern: forward to the parent and reject null. Neither
   * injectActivity nor injectApp16 goes through these getters; both call the parent directly.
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

  /**
   * The CycleUpdater is exposed under the name getAlarmScheduler. It is the same parent call that
   * injectActivity uses to fill syncRepository through injectCalendarRepository.
   */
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
   * The instance returned by injectApp16 is discarded, because it is the same object the caller
   * passed in.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectApp16(app);
  }

  /**
   * Fills the activity's fields in place; those fields hold nothing from this component until this
   * has run.
   */
  @Override
  public void inject(MyProfileActivity activity) {
    injectActivity(activity);
  }

  /**
   * Holds the one required input, the parent AppComponent, until build is called.
   */
  static final class Builder {
    private AppComponent appComponent;

    /**
     * Rejects null at once. Calling this again replaces the earlier parent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyProfileActivity.ProfileComponent build() {
      // Throws IllegalStateException when appComponent was never set, so a missing parent fails at
      // build time instead of at the first getter.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyProfileComponentImpl(appComponent);
    }

    private Builder() {}
  }
}
