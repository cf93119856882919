/*
 * Serves the screen that produces the cycle report PDF, handing it four dependencies and exposing
 * every AppComponent provision through forwarding getters. Setup runs through builder(),
 * appComponent(...) and build(), and the resulting component keeps only that AppComponent. inject
 * fills the activity in a fixed order. Each getter re-reads the AppComponent on each call and
 * converts a null result into a NullPointerException, so whether repeated calls return the same
 * object is decided by the AppComponent's scoping, not here.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import org.greenrobot.eventbus.EventBus;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

// Component for GenerateCycleReportPDFActivity; every provision is taken from the app component.
final class GenerateCycleReportPdfSubcomponent implements GenerateCycleReportPDFActivity.ReportComponent {
  /**
   * Sole field, assigned once by the constructor and shared by every getter and by both injection
   * methods.
   */
  private final AppComponent appComponent;

  /**
   * Private, so a component can be made only through Builder.build after its presence check.
   */
  private GenerateCycleReportPdfSubcomponent(AppComponent appComponentParam) {
    appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills four fields on the activity. The DayRecordDao comes from getStmCycleDao, the
   * PregnancyInfoRepository from getDayDao, the UserSessionPreferences from getSettings, and the
   * SymptomSequenceStore from getNotificationStore. The pairing follows return types, since the
   * getter names do not describe what they return. Unlike the other report screens, no stm
   * CycleDao is handed over here. A null provision throws and leaves the later fields unset.
   */
  private GenerateCycleReportPDFActivity injectGenerateCycleReportPDFActivity(
      GenerateCycleReportPDFActivity instance) {
    GenerateCycleReportPdfInjector.injectDayRecordStore(instance, checkNotNullFromComponent(appComponent.getStmCycleDao()));
    GenerateCycleReportPdfInjector.injectPregnancyInfoRepository(instance, checkNotNullFromComponent(appComponent.getDayDao()));
    GenerateCycleReportPdfInjector.injectUserSessionPreferences(instance, checkNotNullFromComponent(appComponent.getSettings()));
    GenerateCycleReportPdfInjector.injectSymptomSequenceStore(instance, checkNotNullFromComponent(appComponent.getNotificationStore()));
    return instance;
  }

  /**
   * Sets six fields on the application object in sequence. Names again differ from types:
   * injectDatabaseHelper receives the MenstrualCyclePreferences from getUpdateRequestStore, and
   * injectNotifier the NotificationHelper. A null result ends the run part way, leaving earlier
   * fields assigned.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, checkNotNullFromComponent(appComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, checkNotNullFromComponent(appComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, checkNotNullFromComponent(appComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, checkNotNullFromComponent(appComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, checkNotNullFromComponent(appComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, checkNotNullFromComponent(appComponent.getNotificationManager()));
    return instance;
  }

  /**
   * Each getter below is a single forward to the AppComponent, checked by
   * checkNotNullFromComponent. Nothing is stored, so a value changing in the AppComponent is seen
   * on the next call.
   */
  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SyncStateStore getPregnancyDao(
      ) {
    return checkNotNullFromComponent(appComponent.getPregnancyDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.StmPreferences getStmDatabase(
      ) {
    return checkNotNullFromComponent(appComponent.getStmDatabase());
  }

  @Override
  public CycleUpdater getAlarmScheduler(
      ) {
    return checkNotNullFromComponent(appComponent.getAlarmScheduler());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore(
      ) {
    return checkNotNullFromComponent(appComponent.getUpgradeStore());
  }

  @Override
  public CoursePreferences getEventDao(
      ) {
    return checkNotNullFromComponent(appComponent.getEventDao());
  }

  @Override
  public EventBus getEventBus(
      ) {
    return checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public UserSessionPreferences getSettings(
      ) {
    return checkNotNullFromComponent(appComponent.getSettings());
  }

  @Override
  public ActivityTracker getActivityTracker(
      ) {
    return checkNotNullFromComponent(appComponent.getActivityTracker());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore getNotificationStore(
      ) {
    return checkNotNullFromComponent(appComponent.getNotificationStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore getEventTracker(
      ) {
    return checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public Context getContext(
      ) {
    return checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public androidx.work.WorkManager getWorkManager(
      ) {
    return checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences getUpdateRequestStore(
      ) {
    return checkNotNullFromComponent(appComponent.getUpdateRequestStore());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.notification.NotificationHelper getNotificationManager(
      ) {
    return checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestClient(
      ) {
    return checkNotNullFromComponent(appComponent.getRestClient());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao getStmCycleDao(
      ) {
    return checkNotNullFromComponent(appComponent.getStmCycleDao());
  }

  /**
   * Calls the helper and discards its return value, because the activity is filled in place.
   */
  @Override
  public void inject(GenerateCycleReportPDFActivity activity) {
    injectGenerateCycleReportPDFActivity(activity);
  }

  @Override
  public com.tormezo.menstrualcycletfapp.log.LogFileManager getLogger(
      ) {
    return checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Fills the application object from the same AppComponent that serves the activity.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.CycleDao getStmRecordDao(
      ) {
    return checkNotNullFromComponent(appComponent.getStmRecordDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences getCycleDao(
      ) {
    return checkNotNullFromComponent(appComponent.getCycleDao());
  }

  @Override
  public ThemeStore getCycleStore(
      ) {
    return checkNotNullFromComponent(appComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore(
      ) {
    return checkNotNullFromComponent(appComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao(
      ) {
    return checkNotNullFromComponent(appComponent.getDayDao());
  }

  /**
   * Keeps the single required AppComponent between setup and build. Each build creates a fresh
   * component around the value most recently set.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException. Setting it again replaces the previous
     * value.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    public GenerateCycleReportPDFActivity.ReportComponent build() {
      // Fails with an IllegalStateException if appComponent was never provided, so the constructor
      // never receives null.
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new GenerateCycleReportPdfSubcomponent(appComponent);
    }
  }
}
