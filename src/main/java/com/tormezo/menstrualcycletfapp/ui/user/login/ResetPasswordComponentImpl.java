/*
 * Gives a ResetPasswordActivity its API router and session preferences, and can also fill the
 * application object, all by forwarding to a parent AppComponent held as its only state.
 * Construction goes builder(), then setApplicationComponent, then build(); build fails if no
 * parent was set. Every lookup, whether from an exposed getter or an inject step, goes to the
 * parent when it is called and is null-checked. A missing binding therefore throws right there,
 * and nothing is remembered between calls.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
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

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
final class ResetPasswordComponentImpl implements ResetPasswordActivity.ResetPasswordComponent {
  // This is set once in the constructor and never changed, so each lookup below goes to this same
  // parent.
  private final AppComponent applicationComponent;

  // The constructor is private so that construction happens only through the builder, after it has
  // checked the parent.
  private ResetPasswordComponentImpl(AppComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static ResetPasswordComponentBuilder builder() {
    return new ResetPasswordComponentBuilder();
  }

  // Six application members are filled in order, each from the parent lookup whose type the setter
  // takes. For example, injectDatabaseHelper gets the MenstrualCyclePreferences and injectNotifier
  // gets the NotificationHelper. A null partway through throws and leaves the later setters
  // uncalled.
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationManager()));
    return instance;
  }

  // apiService is set before userSessionStore. A null from getSettings therefore throws after
  // apiService has already been assigned, and the activity is left half injected.
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    ResetPasswordActivityMembersInjector.injectRestClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRestClient()));
    ResetPasswordActivityMembersInjector.injectAppDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSettings()));
    return instance;
  }

  // Each getter below calls the parent method of the same name and throws NullPointerException
  // instead of returning null.
  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getLogger());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getRestClient());
  }

  @Override
  public SyncStateStore getPregnancyDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyDao());
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationManager());
  }

  @Override
  public CoursePreferences getEventDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getEventDao());
  }

  @Override
  public MenstrualCyclePreferences getUpdateRequestStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getUpdateRequestStore());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getEventBus());
  }

  @Override
  public LastEventTimeStore getEventTracker() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getEventTracker());
  }

  @Override
  public ThemeStore getCycleStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getCycleStore());
  }

  @Override
  public ReminderPreferences getPregnancyStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyStore());
  }

  @Override
  public PregnancyInfoRepository getDayDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getDayDao());
  }

  // This same UserSessionPreferences lookup fills the activity's userSessionStore and the app's
  // injectRepository.
  @Override
  public UserSessionPreferences getSettings() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getSettings());
  }

  @Override
  public ConsultationSettingsPreferences getCycleDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getCycleDao());
  }

  @Override
  public SymptomSequenceStore getNotificationStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationStore());
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getActivityTracker());
  }

  @Override
  public DayRecordDao getStmCycleDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getStmCycleDao());
  }

  @Override
  public StmPreferences getStmDatabase() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getStmDatabase());
  }

  @Override
  public CycleDao getStmRecordDao() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getStmRecordDao());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getWorkManager());
  }

  @Override
  public CycleRecalcScheduler getUpgradeStore() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getUpgradeStore());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
  }

  @Override
  public CycleUpdater getAlarmScheduler() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getAlarmScheduler());
  }

  // The activity is changed in place; the returned reference from injectResetPasswordActivity is
  // not needed.
  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  // Filling the app goes through the same parent as the activity, so both paths get what the
  // parent supplies at that moment.
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  // The builder keeps the parent until build. Calling build more than once makes a separate
  // component over the same parent each time.
  static final class ResetPasswordComponentBuilder {
    private AppComponent applicationComponent;

    private ResetPasswordComponentBuilder() {
    }

    /**
     * A null parent throws NullPointerException here, before build is reached.
     */
    public ResetPasswordComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Without a prior setApplicationComponent call, this throws IllegalStateException naming
     * AppComponent, and no component is made.
     */
    public ResetPasswordActivity.ResetPasswordComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new ResetPasswordComponentImpl(applicationComponent);
    }
  }
}
