/*
 * Implements CalendarFragment.CalendarComponent by forwarding every request to a single
 * AppComponent. Each getter null-checks the parent's object and returns it unchanged, and the two
 * inject methods copy a fixed set of those objects into a CalendarFragment or the application
 * object. Instances come only from the nested builder, which requires an AppComponent before
 * build. The class keeps no state beyond the parent reference, so the AppComponent alone decides
 * whether a getter hands out a shared object or a new one.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import android.content.Context;

import androidx.work.WorkManager;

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

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class CalendarComponentImpl implements CalendarFragment.CalendarComponent {
  /**
   * Sole source of every dependency, set once in the constructor.
   */
  private final AppComponent appComponent;

  /**
   * The only way to get an instance, since the constructor is private.
   */
  public static CalendarComponentBuilder builder() {
 return new CalendarComponentBuilder();
}

  static final class CalendarComponentBuilder {
    private AppComponent appComponent;

    private CalendarComponentBuilder() {
    }

    public CalendarComponentBuilder appComponent(AppComponent appComponent) {
 // A null argument is rejected here by checkNotNull, so once this returns the builder never holds
 // a null parent.
 this.appComponent = Preconditions.checkNotNull(appComponent);
 return this;
}

    public CalendarFragment.CalendarComponent build() {
 // build throws if appComponent was never called.
 Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
 return new CalendarComponentImpl(appComponent);
}
  }

  /**
   * Wiring follows types, not names: the DayRecordDao from getStmCycleDao goes through
   * injectStmStore, the CycleDao from getStmRecordDao through injectStmDao, the CycleUpdater from
   * getAlarmScheduler through injectCalculator, and the MenstrualCyclePreferences from
   * getUpdateRequestStore through injectDataDatabase. Each value is null-checked before it is
   * assigned, so a null from the parent throws a NullPointerException partway, after the earlier
   * fields are already set.
   */
  private CalendarFragment fillCalendarFields(CalendarFragment instance) {
    CalendarMembersInjector.injectStmStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao()));
          CalendarMembersInjector.injectStmDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmRecordDao()));
          CalendarMembersInjector.injectDataDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getDayDao()));
          CalendarMembersInjector.injectCalculator(instance, Preconditions.checkNotNullFromComponent(appComponent.getAlarmScheduler()));
          CalendarMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
          CalendarMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
          CalendarMembersInjector.injectDataDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    return instance;
  }

  /**
   * Same pattern for the application object: ActivityTracker goes to injectSettings,
   * UserSessionPreferences to injectRepository, CycleRecalcScheduler to injectWorkerFactory,
   * MenstrualCyclePreferences to injectDatabaseHelper, the SyncStateStore from getPregnancyDao to
   * injectPreferences, and NotificationHelper to injectNotifier.
   */
  private MenstrualCycleTFApp fillAppFields(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityTracker()));
          MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
          MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStore()));
          MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
          MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPregnancyDao()));
          MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Reached only from the builder, which has already checked the argument.
   */
  private CalendarComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Each getter below calls the AppComponent method of the same name and throws a
   * NullPointerException if it returns null, so callers of this component never receive null.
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
    // The CycleUpdater that fillCalendarFields injects as the fragment's cycleStore.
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
    // Used by both inject paths: the fragment's preferences field and the application's
    // injectDatabaseHelper.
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
    // Returns a DayRecordDao, the object fillCalendarFields injects as cycleRepository.
    return Preconditions.checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Modifies the given application object in place and returns nothing.
    fillAppFields(app);
  }

  @Override
  public void inject(CalendarFragment instance) {
    // Assigns the seven fields set in fillCalendarFields directly on the given fragment.
    fillCalendarFields(instance);
  }

  @Override
  public CycleDao getStmRecordDao() {
    // The CycleDao that becomes the fragment's cycleDatabase.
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
    // The PregnancyInfoRepository that becomes the fragment's pregnancyRepository.
    return Preconditions.checkNotNullFromComponent(appComponent.getDayDao());
  }
}
