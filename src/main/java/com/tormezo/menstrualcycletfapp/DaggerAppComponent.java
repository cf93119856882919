/*
 * Builds and holds the app-wide object graph. It wires each dependency's factory to the providers
 * that dependency needs and wraps every one except the header interceptor in DoubleCheck, so each
 * is built on its first get() and reused after that. The accessors then hand out those instances
 * through AppComponent. Construction goes only through Builder, which requires an AppModule and
 * supplies a default ApiModule; initialize() then assigns every provider field in dependency
 * order. No object is created until an accessor or injectApp() calls get(), which also builds
 * anything that object depends on that does not exist yet. Within one component, every caller
 * receives the same scoped instances.
 */
package com.tormezo.menstrualcycletfapp;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleRecalcSchedulerFactory;
import cycle.logic.CycleStateFactory;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.data.database.BabyAppDbHelper;
import com.tormezo.menstrualcycletfapp.data.database.BabyAppDbHelperProvider;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepositoryProvider;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferencesProvider;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStoreFactory;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStoreFactory;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStoreFactory;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStoreFactory;
import com.tormezo.menstrualcycletfapp.log.FileLogTree;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.log.LogFileManagerFactory;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelperFactory;
import com.tormezo.menstrualcycletfapp.rest.ApiModule;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ApiRouterFactory;
import com.tormezo.menstrualcycletfapp.rest.ApiService;
import com.tormezo.menstrualcycletfapp.rest.ApiServiceFactory;
import com.tormezo.menstrualcycletfapp.rest.GuestApiService;
import com.tormezo.menstrualcycletfapp.rest.HeaderInterceptor;
import com.tormezo.menstrualcycletfapp.rest.HeaderInterceptorFactory;
import com.tormezo.menstrualcycletfapp.rest.OkHttpClientFactory;
import com.tormezo.menstrualcycletfapp.rest.OtherServiceFactory;
import com.tormezo.menstrualcycletfapp.rest.RetrofitFactory;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferencesFactory;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Scoped Context from AppModule; nearly every store and preference object below is built from
     * it.
     */
    private Provider<Context> contextProvider;

    /**
     * One database helper, shared by the raw DayRecord, Cycle and PregnancyInfo DAO providers and
     * by UserSessionPreferences.
     */
    private Provider<BabyAppDbHelper> dbHelperProvider;

    /**
     * Raw ORMLite DAO for DayRecord with String keys; it exists only as the input to dayRecordDao.
     */
    private Provider<RuntimeExceptionDao<DayRecord, String>> dayRecordDaoProvider;

    private Provider<DayRecordDao> dayRecordDao;

    /**
     * Raw ORMLite DAO for Cycle with String keys; it exists only as the input to cycleDao.
     */
    private Provider<RuntimeExceptionDao<Cycle, String>> cycleDaoProvider;

    private Provider<CycleDao> cycleDao;

    private Provider<SyncStateStore> syncStateStore;

    private Provider<StmPreferences> stmPreferences;

    private Provider<UserSessionPreferences> userSessionPreferences;

    private Provider<RuntimeExceptionDao<PregnancyInfo, String>> pregnancyInfoDaoProvider;

    private Provider<PregnancyInfoRepository> pregnancyInfoRepository;

    /**
     * Built by CycleStateFactory, typed as CycleUpdater, and returned by getAlarmScheduler().
     */
    private Provider<CycleUpdater> cycleRangeSource;

    private Provider<EventBus> eventBus;

    private Provider<ReminderPreferences> reminderPreferences;

    private Provider<NotificationHelper> notificationHelper;

    private Provider<ActivityTracker> activityTracker;

    private Provider<LogFileManager> logFileManager;

    private Provider<FileLogTree> fileLogTree;

    private Provider<WorkManager> workManager;

    private Provider<LastEventTimeStore> lastEventTimeStore;

    private Provider<SymptomSequenceStore> symptomSequenceStore;

    private Provider<CoursePreferences> coursePreferences;

    private Provider<HeaderInterceptor> headerInterceptor;

    /**
     * One shared client, built from ApiModule and the header interceptor provider; Retrofit is
     * built on top of it.
     */
    private Provider<OkHttpClient> okHttpClient;

    private Provider<Retrofit> retrofit;

    private Provider<ApiService> apiService;

    private Provider<GuestApiService> guestApiService;

    /**
     * Built from both API services plus the session preferences, and returned by getRestClient().
     */
    private Provider<ApiRouter> apiRouter;

    private Provider<MenstrualCyclePreferences> menstrualCyclePreferences;

    private Provider<CycleRecalcScheduler> cycleRecalcScheduler;

    private Provider<ThemeStore> themeStore;

    private Provider<ConsultationSettingsPreferences> settingsPreferences;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that the
     * AppModule is set.
     */
    private DaggerAppComponent(AppModule appModuleParam, ApiModule apiModuleParam) {
        initialize(appModuleParam, apiModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory receives the current value of the fields passed to it, so a
     * field that is read before it is assigned is passed as null. For example, dbHelperProvider is
     * assigned inside the nested expression of the first statement and then reused by the Cycle
     * and PregnancyInfo DAO statements; moving either of those above the first statement would
     * hand them null. No object is built here, because DoubleCheck defers each build until its
     * first get().
     */
    private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam) {
        // Builds the chain Context, database helper, raw DayRecord DAO, DayRecordDao, assigning
        // each intermediate provider field along the way. The fully qualified name selects the
        // stm.database factory rather than this package's DayRecordDaoFactory, which has the same
        // simple name.
        this.dayRecordDao = DoubleCheck.provider(com.tormezo.menstrualcycletfapp.stm.database.DayRecordDaoFactory.create(dayRecordDaoProvider = DoubleCheck.provider(DayRecordDaoFactory.create(appModuleParam, dbHelperProvider = DoubleCheck.provider(BabyAppDbHelperProvider.create(contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam))))))));
        // Same two-step pattern for cycles: a raw DAO provider, then CycleDao, reusing the
        // database helper assigned just above.
        this.cycleDao = DoubleCheck.provider(com.tormezo.menstrualcycletfapp.stm.database.CycleDaoFactory.create(cycleDaoProvider = DoubleCheck.provider(CycleDaoFactory.create(appModuleParam, dbHelperProvider))));
        this.syncStateStore = DoubleCheck.provider(SyncStateStoreFactory.create(contextProvider));
        this.menstrualCyclePreferences = DoubleCheck.provider(MenstrualCyclePreferencesFactory.create(contextProvider));
        this.stmPreferences = DoubleCheck.provider(StmPreferencesFactory.create(contextProvider));
        this.symptomSequenceStore = DoubleCheck.provider(SymptomSequenceStoreFactory.create(contextProvider));
        this.coursePreferences = DoubleCheck.provider(CoursePreferencesFactory.create(contextProvider));
        // UserSessionPreferences takes seven providers, so each must already be assigned; that is
        // why the database helper and the five stores it needs are set up first.
        this.userSessionPreferences = DoubleCheck.provider(UserSessionPreferencesFactory.create(contextProvider, dbHelperProvider, syncStateStore, menstrualCyclePreferences, stmPreferences, symptomSequenceStore, coursePreferences));
        // The raw PregnancyInfo DAO provider is assigned inline and is passed only to the
        // repository factory.
        this.pregnancyInfoRepository = DoubleCheck.provider(PregnancyInfoRepositoryProvider.create(pregnancyInfoDaoProvider = DoubleCheck.provider(PregnancyInfoDaoFactory.create(appModuleParam, dbHelperProvider))));
        // The CycleUpdater depends on the session preferences, both stm DAOs, the pregnancy
        // repository and the stm preferences, so it must come after all of them.
        this.cycleRangeSource = DoubleCheck.provider(CycleStateFactory.create(userSessionPreferences, dayRecordDao, cycleDao, pregnancyInfoRepository, stmPreferences));
        this.eventBus = DoubleCheck.provider(EventBusFactory.create(appModuleParam));
        // Reminder preferences depend on the session preferences assigned above.
        this.reminderPreferences = DoubleCheck.provider(ReminderPreferencesProvider.create(contextProvider, userSessionPreferences));
        // The notification helper needs the reminder preferences, so it must follow them.
        this.notificationHelper = DoubleCheck.provider(NotificationHelperFactory.create(contextProvider, reminderPreferences, userSessionPreferences, menstrualCyclePreferences));
        // ActivityTracker has no dependencies, so its factory takes no arguments.
        this.activityTracker = DoubleCheck.provider(ActivityTrackerFactory.create());
        this.logFileManager = DoubleCheck.provider(LogFileManagerFactory.create(contextProvider));
        // The FileLogTree is built by AppModule from the scoped LogFileManager.
        this.fileLogTree = DoubleCheck.provider(LoggerFactory.create(appModuleParam, logFileManager));
        this.workManager = DoubleCheck.provider(WorkManagerFactory.create(appModuleParam));
        this.lastEventTimeStore = DoubleCheck.provider(LastEventTimeStoreFactory.create(contextProvider));
        // Not scoped: a new interceptor is created on each request for it
        this.headerInterceptor = HeaderInterceptorFactory.create(contextProvider, userSessionPreferences, menstrualCyclePreferences);
        // Network chain: one client, one Retrofit built on that client, and both API services
        // created from that Retrofit, each scoped so they share instances.
        this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(apiModuleParam, headerInterceptor));
        this.retrofit = DoubleCheck.provider(RetrofitFactory.create(apiModuleParam, okHttpClient));
        this.apiService = DoubleCheck.provider(ApiServiceFactory.create(apiModuleParam, retrofit));
        this.guestApiService = DoubleCheck.provider(OtherServiceFactory.create(apiModuleParam, retrofit));
        this.apiRouter = DoubleCheck.provider(ApiRouterFactory.create(apiService, guestApiService, userSessionPreferences));
        this.cycleRecalcScheduler = DoubleCheck.provider(CycleRecalcSchedulerFactory.create(contextProvider, stmPreferences));
        this.themeStore = DoubleCheck.provider(ThemeStoreFactory.create(contextProvider));
        this.settingsPreferences = DoubleCheck.provider(ConsultationSettingsPreferencesFactory.create(contextProvider));
    }

    /**
     * Sets the six app fields through the static setters of MenstrualCycleTFAppMembersInjector, in
     * the same order as its injectMembers(). It passes this component's scoped instances, so the
     * app holds the same objects the accessors return.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectSettings(instance, activityTracker.get());
        MenstrualCycleTFAppMembersInjector.injectRepository(instance, userSessionPreferences.get());
        MenstrualCycleTFAppMembersInjector.injectWorkerFactory(instance, cycleRecalcScheduler.get());
        MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(instance, menstrualCyclePreferences.get());
        MenstrualCycleTFAppMembersInjector.injectPreferences(instance, syncStateStore.get());
        MenstrualCycleTFAppMembersInjector.injectNotifier(instance, notificationHelper.get());
        return instance;
    }

    /**
     * Returns the scoped SyncStateStore. Each accessor here returns its field's instance, which is
     * built on the first call and is the same object on every later call.
     */
    @Override
    public SyncStateStore getPregnancyDao() {
        return syncStateStore.get();
    }

    @Override
    public StmPreferences getStmDatabase() {
        return stmPreferences.get();
    }

    /**
     * Returns the CycleUpdater; the first call also builds any of its five dependencies that do
     * not exist yet.
     */
    @Override
    public CycleUpdater getAlarmScheduler() {
        return cycleRangeSource.get();
    }

    @Override
    public CycleRecalcScheduler getUpgradeStore() {
        return cycleRecalcScheduler.get();
    }

    @Override
    public CoursePreferences getEventDao() {
        return coursePreferences.get();
    }

    @Override
    public EventBus getEventBus() {
        return eventBus.get();
    }

    @Override
    public UserSessionPreferences getSettings() {
        return userSessionPreferences.get();
    }

    @Override
    public ActivityTracker getActivityTracker() {
        return activityTracker.get();
    }

    @Override
    public SymptomSequenceStore getNotificationStore() {
        return symptomSequenceStore.get();
    }

    @Override
    public LastEventTimeStore getEventTracker() {
        return lastEventTimeStore.get();
    }

    /**
     * The Context is read from AppModule once and then cached.
     */
    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public WorkManager getWorkManager() {
        return workManager.get();
    }

    @Override
    public MenstrualCyclePreferences getUpdateRequestStore() {
        return menstrualCyclePreferences.get();
    }

    @Override
    public NotificationHelper getNotificationManager() {
        return notificationHelper.get();
    }

    /**
     * Returns the ApiRouter; the first call builds the whole network chain behind it.
     */
    @Override
    public ApiRouter getRestClient() {
        return apiRouter.get();
    }

    @Override
    public DayRecordDao getStmCycleDao() {
        return dayRecordDao.get();
    }

    @Override
    public LogFileManager getLogger() {
        return logFileManager.get();
    }

    /**
     * Delegates to the private injector; the fields are set on the passed object, so nothing is
     * returned.
     */
    @Override
    public void injectApp(MenstrualCycleTFApp app) {
        injectMenstrualCycleTFApp(app);
    }

    @Override
    public CycleDao getStmRecordDao() {
        return cycleDao.get();
    }

    @Override
    public ConsultationSettingsPreferences getCycleDao() {
        return settingsPreferences.get();
    }

    @Override
    public ThemeStore getCycleStore() {
        return themeStore.get();
    }

    @Override
    public ReminderPreferences getPregnancyStore() {
        return reminderPreferences.get();
    }

    @Override
    public PregnancyInfoRepository getDayDao() {
        return pregnancyInfoRepository.get();
    }

    /**
     * Collects the modules before construction; only AppModule can be set from outside.
     */
    public static final class Builder {
        private AppModule appModule;
        private ApiModule apiModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException here, so a null module fails at this setter
            // rather than in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException if appModule() was never called.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Builder has no setter for apiModule, so this branch always runs and a default
            // ApiModule is used.
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new DaggerAppComponent(appModule, apiModule);
        }
    }
}
