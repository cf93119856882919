/*
 * Hands the objects of an AppComponent to the change-access-code screen, and injects them into a
 * ChangeAccessCodeActivity or the MenstrualCycleTFApp. Construction runs through the nested
 * Builder, which demands a non-null AppComponent before build returns an instance. After that the
 * instance only forwards: each getter and each injection asks the AppComponent anew and turns a
 * null answer into a NullPointerException. No values are stored here apart from the AppComponent
 * reference.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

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

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class ChangeAccessCodeActivitySubcomponentImpl implements ChangeAccessCodeActivity.ChangeAccessCodeComponent {
  /**
   * Holds the parent component for the whole lifetime of this object; never reassigned after
   * construction.
   */
  private final AppComponent appComponent;

  /**
   * Reached only from Builder.build, which has already checked that appComponentParam is present.
   */
  private ChangeAccessCodeActivitySubcomponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates to the private helper and ignores the returned activity, since the argument itself
   * is modified.
   */
  @Override
  public void inject(ChangeAccessCodeActivity changeAccessCodeActivity) {
    injectChangeAccessCodeActivity(changeAccessCodeActivity);
  }

  /**
   * Gives the application object the same six dependencies the sibling access-code components
   * supply, all taken from this component's AppComponent.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * Pass-through accessor: the value comes from appComponent each time and goes through
   * checkNotNullFromComponent, which throws NullPointerException rather than return null. The
   * remaining accessors below work the same way.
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

  /**
   * The same UserSessionPreferences source is used when injecting the activity and the app, so
   * both see whatever appComponent returns here.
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
    // Returns the ApiRouter from appComponent; whether repeated calls give the same instance
    // depends on appComponent, not on this class.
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
   * Supplies the activity's single injected field from getSettings via injectAccessCodeRepository;
   * nothing else on the activity is set here.
   */
  private ChangeAccessCodeActivity injectChangeAccessCodeActivity(
      ChangeAccessCodeActivity instance) {
    ChangeAccessCodeActivityMembersInjector.injectAccessCodeRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    return instance;
  }

  /**
   * Assigns six app fields one by one in a fixed order. Because each value is checked just before
   * its own assignment, a null partway through leaves earlier fields set and later ones untouched;
   * a null from getNotificationManager, the last one, leaves the other five already in place. Note
   * injectWorkerFactory is given the CycleRecalcScheduler and injectDatabaseHelper the
   * MenstrualCyclePreferences.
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
   * Stages the AppComponent until build; private constructor means it is obtained only through
   * builder().
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Refuses null immediately with NullPointerException; repeated calls overwrite the earlier
     * value. Returns the same builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChangeAccessCodeActivity.ChangeAccessCodeComponent build() {
      // Fails with IllegalStateException naming AppComponent if the setter was skipped, so no
      // component can be built around a null parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ChangeAccessCodeActivitySubcomponentImpl(appComponent);
    }
  }
}
