/*
 * Supplies a ChapterActivity and the MenstrualCycleTFApp with their dependencies by reading each
 * one from a wrapped AppComponent. The builder must receive an AppComponent before build() can
 * succeed. Every provision and injection goes through that single field and passes each value
 * through a null check before it returns or assigns it. No value is cached here, so each call asks
 * the AppComponent again.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Context;

import androidx.work.WorkManager;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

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

final class ChapterComponentImpl implements ChapterActivity.ChapterComponent {
  /**
   * The only state in the class. It is set once in the constructor and read by every method, and
   * it is non-null whenever the instance comes from the builder.
   */
  private final AppComponent appComponent;

  /**
   * Private, so the builder is the only way in, and the builder's checks run before any instance
   * exists.
   */
  private ChapterComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Each call returns a new, empty builder. Callers must set appComponent(...) on it before
   * calling build().
   */
  public static ChapterComponentBuilder builder() {
    return new ChapterComponentBuilder();
  }

  @Override
  public void injectChapterActivity(ChapterActivity activity) {
    // Delegates to the private helper and drops the returned instance, because the caller already
    // holds the activity.
    injectChapterActivityMembers(activity);
  }

  /**
   * Fetches three values from the AppComponent and writes them into the activity in this order.
   * checkNotNullFromComponent throws NullPointerException on a null. If getEventDao returns null,
   * apiRouter is already set but the two later fields stay unassigned.
   */
  private ChapterActivity injectChapterActivityMembers(ChapterActivity instance) {
    ChapterActivityMembersInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestClient()));
    // The CoursePreferences from getEventDao becomes the activity's coursePreferences field.
    ChapterActivityMembersInjector.injectCourseDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventDao()));
    // The UserSessionPreferences from getSettings becomes userSessionPreferences. The same getter
    // also feeds injectRepository for the app below.
    ChapterActivityMembersInjector.injectChapterDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppMembers(app);
  }

  /**
   * Follows the same pattern for the application object: six null-checked values written in
   * sequence. A null partway through throws and leaves the remaining app fields unassigned.
   */
  private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp instance) {
    // Each inject call takes the value of the getter beside it. injectSettings, for example,
    // receives the ActivityTracker, so trace an app field by the type passed rather than by the
    // method name.
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Every provision method from here down forwards to the same-named AppComponent method on each
   * call. Each one throws NullPointerException instead of returning null.
   */
  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public CoursePreferences getEventDao() {
    // This is the same CoursePreferences source that injectChapterActivityMembers writes into the
    // activity.
    return Preconditions.checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public UserSessionPreferences getSettings() {
    // This is the same UserSessionPreferences source that goes into the activity's
    // userSessionPreferences and into the app's injectRepository.
    return Preconditions.checkNotNullFromComponent(appComponent.getSettings());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public Context getContext() {
    // Returns whatever Context the AppComponent holds; this class adds only the null check.
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabase());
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
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleStore());
  }

  /**
   * A mutable holder for one AppComponent. Calling appComponent(...) again replaces the stored
   * value, so the last call wins.
   */
  static final class ChapterComponentBuilder {
    private AppComponent appComponent;

    private ChapterComponentBuilder() {
    }

    public ChapterComponentBuilder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once, so an explicit null is never stored.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChapterActivity.ChapterComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() returns a new component that shares the same AppComponent, so one builder can
      // produce several components.
      return new ChapterComponentImpl(appComponent);
    }
  }
}
