/*
 * Gives a LoginActivity and the application object their dependencies by passing every request on
 * to a parent AppComponent, which is the only state held here. Callers build it with builder(),
 * set the parent with setApplicationComponent, and then call build(); build refuses to run without
 * a parent. Each getter and each inject step asks the parent again when it is called and
 * null-checks the answer. So nothing is cached here, and a null binding throws
 * NullPointerException at that call instead of spreading further.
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
final class LoginActivityComponentImpl implements LoginActivity.LoginComponent {
  // This is the single source for every dependency. It is set once by the constructor and never
  // replaced, so one component always forwards to the same parent.
  private final AppComponent applicationComponent;

  // The constructor is private so that instances come only from the builder, which has already
  // rejected a null parent.
  private LoginActivityComponentImpl(AppComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static LoginActivityComponentBuilder builder() {
    return new LoginActivityComponentBuilder();
  }

  // Three fields are set in a fixed order: userSessionStore, then apiService, then appPreferences.
  // A null from a later lookup leaves the activity partly filled. For example, a null from
  // getRestClient leaves userSessionStore set but apiService and appPreferences unset.
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectAppDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSettings()));
    LoginActivityMembersInjector.injectRestClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRestClient()));
    LoginActivityMembersInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyDao()));
    return instance;
  }

  // Six members of the application object are filled from six parent lookups. Each setter is
  // paired with the lookup whose type it takes, for example injectSettings with the
  // ActivityTracker and injectWorkerFactory with the CycleRecalcScheduler, so keep these pairings
  // when editing. A null at any step stops the rest.
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityTracker()));
    MenstrualCycleTFAppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSettings()));
    MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUpgradeStore()));
    MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUpdateRequestStore()));
    MenstrualCycleTFAppMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPregnancyDao()));
    MenstrualCycleTFAppMembersInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationManager()));
    return instance;
  }

  // Every exposed getter follows this shape: call the parent method of the same name, and throw
  // NullPointerException if it returns null, so callers never receive null from this component.
  @Override
  public LogFileManager getLogger() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getLogger());
  }

  @Override
  public ApiRouter getRestClient() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getRestClient());
  }

  // This SyncStateStore lookup is the same one that injectLoginActivity stores in appPreferences
  // and that the app receives through injectPreferences.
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

  // This UserSessionPreferences lookup feeds both the activity's userSessionStore and the app's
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

  // The CycleRecalcScheduler returned here is what the app receives through injectWorkerFactory.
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

  // This discards the return value of injectLoginActivity. The activity is changed in place, so
  // the caller keeps using its own reference.
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  // This lets the login component also fill the application object. It reads the same parent as
  // the activity path, so both get whatever instances the parent hands out.
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  // The builder holds the one required input until construction. Calling build again makes a new
  // component over the same parent each time.
  static final class LoginActivityComponentBuilder {
    private AppComponent applicationComponent;

    private LoginActivityComponentBuilder() {
    }

    /**
     * A null is rejected here with NullPointerException, so the failure points at the caller that
     * passed it and not at build.
     */
    public LoginActivityComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * This throws IllegalStateException naming AppComponent when setApplicationComponent was never
     * called, for example on builder().build().
     */
    public LoginActivity.LoginComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new LoginActivityComponentImpl(applicationComponent);
    }
  }
}
