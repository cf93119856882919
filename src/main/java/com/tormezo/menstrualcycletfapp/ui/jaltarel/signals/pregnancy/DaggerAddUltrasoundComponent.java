/*
 * Supplies the AddUltrasoundActivity component by forwarding every request to a parent
 * AppComponent, which Builder requires. Getters re-read the parent on each call and throw a
 * NullPointerException through checkNotNullFromComponent rather than return null.
 * injectAddUltrasoundActivity copies four parent values into the activity's fields through
 * AddUltrasoundActivity_MembersInjector. injectApp fills the MenstrualCycleTFApp the same way
 * through its own injector. The structure matches DaggerAddExamsComponent, apart from the activity
 * type and its injector.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ActivityTracker;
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
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DaggerAddUltrasoundComponent implements AddUltrasoundActivity.AddUltrasoundComponent {
  /**
   * Set once by the constructor and read by every getter and inject path; nothing else is stored.
   */
  private final AppComponent appComponent;

  /**
   * Reached only through Builder.build, so the parameter has already passed both null checks.
   */
  private DaggerAddUltrasoundComponent(AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
  }

  /**
   * Use as builder().appComponent(parent).build(). Skipping appComponent makes build throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context getContext() {
    // Pattern shared by all getters: ask the parent anew, then refuse a null result with a
    // NullPointerException. Nothing is cached here, so any reuse of instances depends on the
    // parent.
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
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
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  /**
   * As with other getters, go by the return type and not the name: getPregnancyDao returns a
   * SyncStateStore.
   */
  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  /**
   * Each call writes one distinct field, so the order does not change the result. userSession gets
   * the UserSessionPreferences, dayRecordDao the DayRecordDao, menstrualPreferences the
   * MenstrualCyclePreferences and lastEventTimeStore the LastEventTimeStore. A null from the
   * parent throws before its field is written, and the fields written earlier stay set.
   */
  private AddUltrasoundActivity injectUltrasoundFields(AddUltrasoundActivity instance) {
    AddUltrasoundActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    AddUltrasoundActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
    AddUltrasoundActivity_MembersInjector.injectAppDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    AddUltrasoundActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventTracker()));
    return instance;
  }

  /**
   * Hands six parent values to MenstrualCycleTFAppMembersInjector, matched by type rather than by
   * method name. injectSettings takes the ActivityTracker, injectWorkerFactory the
   * CycleRecalcScheduler, injectPreferences the SyncStateStore, and so on.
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

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Fills the app in place; the returned reference is not needed.
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public void injectAddUltrasoundActivity(AddUltrasoundActivity addUltrasoundActivity) {
    // Delegates to injectUltrasoundFields. The activity must already exist, because its fields are
    // set on it rather than created with it.
    injectUltrasoundFields(addUltrasoundActivity);
  }

  /**
   * appComponent(...) rejects null immediately. build throws IllegalStateException when appComponent
   * was never set.
   */
  static final class Builder {
    /**
     * Holds the parent between appComponent(...) and build. If it is still null, build fails.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // A second call replaces the earlier parent, and only the last one reaches build.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public AddUltrasoundActivity.AddUltrasoundComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Creates a new component on every build call, each forwarding to whichever parent was set
      // last.
      return new DaggerAddUltrasoundComponent(appComponent);
    }
  }
}
