/*
 * Serves as the injection component for MyAccountFragment by wrapping an AppComponent and handing
 * out its objects. Every provision method forwards to the AppComponent method with the same name
 * and runs the result through checkNotNullFromComponent, which throws a NullPointerException on
 * null instead of returning it. inject fills four fragment fields and injectApp fills six
 * application fields, each by calling the matching members injector with a freshly requested
 * value. Instances come only from Builder, and build fails unless an AppComponent was supplied
 * first.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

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
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class FragmentInjector implements MyAccountFragment.MyAccountComponent {
  /**
   * Held for the component's whole life and never replaced. No getter stores what it returns, so
   * any scoping comes from this AppComponent.
   */
  private final AppComponent appComponent;

  /**
   * Reachable only through Builder.build, after the builder has verified the argument.
   */
  private FragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Returns a new Builder on every call, and that builder holds no component until appComponent is
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The instance returned by injectMenstrualCycleTFApp is ignored because injection changes the
   * passed object directly.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * Fields are set on the fragment passed in, and nothing is returned to the caller.
   */
  @Override
  public void inject(MyAccountFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * All getters follow this shape: one call to the AppComponent, then a null check that throws
   * instead of letting null through.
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
   * Sets six fields one after another, and a null from any AppComponent call throws and leaves the
   * remaining fields untouched. The value of getUpgradeStore, for instance, goes through
   * injectWorkerFactory, so the pairing follows these calls rather than the type names.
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
   * Injects four fragment fields in this order: getSettings into the user repository,
   * getStmRecordDao into the cycle repository, getLogger into the log manager and
   * getUpdateRequestStore into the preferences. As elsewhere, a null value throws and stops the
   * remaining steps.
   */
  private MyAccountFragment injectSettingsFragment(
      MyAccountFragment instance) {
    MyAccountFragment_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
    MyAccountFragment_MembersInjector.injectCycleRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
    MyAccountFragment_MembersInjector.injectLogManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getLogger()));
    MyAccountFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Gathers the AppComponent before any FragmentInjector exists, and it is the only way to create
   * one.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // A null argument throws a NullPointerException here, so the field is either unset or
      // non-null.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public MyAccountFragment.MyAccountComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent was never set, so build
      // never passes null to the constructor.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FragmentInjector(appComponent);
    }
  }
}
