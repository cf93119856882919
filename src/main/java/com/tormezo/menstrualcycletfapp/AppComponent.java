/*
 * Declares the app's Dagger object graph, built from AppModule and ApiModule with singleton scope.
 * Each abstract getter hands out one binding, and its return type, not its name, decides which
 * one; the default methods below reach the same bindings under names that match their types.
 * injectApp fills the @Inject fields of the application object.
 */
package com.tormezo.menstrualcycletfapp;

import cycle.logic.CycleUpdater;
import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.work.WorkManager;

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
import com.tormezo.menstrualcycletfapp.rest.ApiModule;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.Component;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class, ApiModule.class
})
public interface AppComponent {

    SyncStateStore getPregnancyDao();

    StmPreferences getStmDatabase();

    CycleUpdater getAlarmScheduler();

    CycleRecalcScheduler getUpgradeStore();

    CoursePreferences getEventDao();

    // This is EventBus.getDefault provided by AppModule with @Singleton scope, so every call
    // returns the same bus.
    EventBus getEventBus();

    UserSessionPreferences getSettings();

    // ActivityTracker is @Singleton with an @Inject constructor, so this is the same tracker the
    // app registers for activity lifecycle callbacks.
    ActivityTracker getActivityTracker();

    SymptomSequenceStore getNotificationStore();

    // Returns the Context passed to AppModule's constructor, which Injector takes from init.
    Context getContext();

    // WorkManager.getInstance for the module's context, created once because its provider is
    // @Singleton.
    WorkManager getWorkManager();

    MenstrualCyclePreferences getUpdateRequestStore();
    DayRecordDao getStmCycleDao();

    LastEventTimeStore getEventTracker();

    NotificationHelper getNotificationManager();

    // Dagger assigns the @Inject fields of the given app; MenstrualCycleTFApp calls this right
    // after Injector.init and before it reads those fields.
    void injectApp(MenstrualCycleTFApp app);

    // Returns the LogFileManager that the app wraps in a FileLogTree for Timber.
    LogFileManager getLogger();

    ApiRouter getRestClient();

    CycleDao getStmRecordDao();

    ConsultationSettingsPreferences getCycleDao();

    ThemeStore getCycleStore();

    ReminderPreferences getPregnancyStore();

    PregnancyInfoRepository getDayDao();

    // The same bindings under the names most callers use. Dagger ignores default methods, so the
    // components that extend this interface need not implement them again.
    default UserSessionPreferences userSessionPreferences() {
        return getSettings();
    }

    default LastEventTimeStore lastEventTimeStore() {
        return getEventTracker();
    }

    default SyncStateStore syncStateStore() {
        return getPregnancyDao();
    }

    // The sync jobs call this only for a logged-in user, for whom ApiRouter forwards to ApiService.
    default ApiRouter apiService() {
        return getRestClient();
    }

    default MenstrualCyclePreferences menstrualCyclePreferences() {
        return getUpdateRequestStore();
    }

    default EventBus eventBus() {
        return getEventBus();
    }

    default WorkManager workManager() {
        return getWorkManager();
    }

    // context() and getContext() return the same object, because the Context binding is
    // @Singleton.
    default Context context() {
        return getContext();
    }

    default ThemeStore themeStore() {
        return getCycleStore();
    }

    default PregnancyInfoRepository pregnancyInfoRepository() {
        return getDayDao();
    }

    default DayRecordDao dayRecordDao() {
        return getStmCycleDao();
    }

    default CycleDao cycleDao() {
        return getStmRecordDao();
    }
}
