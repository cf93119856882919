/*
 * Supplies the Dagger component for the access-code screen by delegating every dependency to the
 * parent AppComponent it holds. It is created through builder().setAppComponent(...).build();
 * build fails unless setAppComponent was called first. Each getter, and each value passed by the
 * two inject paths, is fetched from the parent on every call and checked with
 * checkNotNullFromComponent, which throws NullPointerException when the parent returns null.
 * Nothing is cached here, so each lookup reaches the parent again.
 * inject(VerifyAccessCodeActivity) is what fills the activity's four fields.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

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

import org.greenrobot.eventbus.EventBus;

final class VerifyAccessCodeComponentImpl implements VerifyAccessCodeActivity.VerifyAccessCodeComponent {
  /**
   * The only state; set once by the constructor and used by every getter and inject helper.
   */
  private final AppComponent appComponent;

  private VerifyAccessCodeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

  }

  public static VerifyAccessCodeComponentBuilder builder() {
    return new VerifyAccessCodeComponentBuilder();
  }

  /**
   * Backs injectApp. Each of the six calls pulls one value from the parent and hands it to the
   * app's members injector; the call fails before assignment if the parent returns null.
   */
  private MenstrualCycleTFApp injectMenstrualCycleApp(MenstrualCycleTFApp arg0) {
    MenstrualCycleTFAppMembersInjector.injectSettings(arg0, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(arg0, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(arg0, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(arg0, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(arg0, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(arg0, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return arg0;
  }

  /**
   * Fills the activity's sessionStore, restApi, cycleRecalcScheduler and database fields, in that
   * order, from the parent's getSettings, getRestClient, getUpgradeStore and
   * getUpdateRequestStore.
   */
  private VerifyAccessCodeActivity injectVerifyAccessCodeActivity(VerifyAccessCodeActivity instance) {
    VerifyAccessCodeActivity_MembersInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    VerifyAccessCodeActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    VerifyAccessCodeActivity_MembersInjector.injectCycleRecalcScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    VerifyAccessCodeActivity_MembersInjector.injectDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Like every getter below, forwards to the parent's method of the same name and returns its
   * value. A null from the parent becomes a NullPointerException here rather than at the caller.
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

  /**
   * Also the source of the activity's cycleRecalcScheduler field.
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

  /**
   * Also the source of the activity's sessionStore field.
   */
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

  /**
   * Also the source of the activity's database field.
   */
  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  /**
   * Also the source of the activity's restApi field.
   */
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
   * Delegates to injectMenstrualCycleApp and discards the returned app instance.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleApp(app);
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
  }

  /**
   * Entry point used by the activity's initViews.
   */
  @Override
  public void inject(VerifyAccessCodeActivity activity) {
    injectVerifyAccessCodeActivity(activity);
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
   * Collects the single required parent component before build.
   */
  static final class VerifyAccessCodeComponentBuilder {
    private AppComponent appComponent;

    private VerifyAccessCodeComponentBuilder() {
    }

    public VerifyAccessCodeComponentBuilder setAppComponent(AppComponent appComponent) {
      // Rejects null immediately with a NullPointerException, so a stored value is never null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VerifyAccessCodeActivity.VerifyAccessCodeComponent build() {
      // Throws IllegalStateException when setAppComponent was never called. Otherwise each build
      // returns a new, independent instance.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VerifyAccessCodeComponentImpl(appComponent);
    }
  }
}
