/*
 * Sets up the whole app when the process starts and runs data migrations after an upgrade.
 * onCreate builds the Injector first and fills its own @Inject fields. It then wires logging, the
 * activity tracker, fonts, a fixed time zone, the calendar language, analytics, the upgrade
 * listener, the foreground observer, daily jobs, notification channels, the storage folder and the
 * RxJava error handler. onUpgrade sets flags in the preference stores based on how old the
 * previous version was, and clears stored update requests that the new version meets.
 * configureTimeZone derives one zone from the device offset and hands it to AppConstants,
 * CycleStore and AppBootstrap.
 */
package com.tormezo.menstrualcycletfapp;

import cycle.logic.CycleRecalcScheduler;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import com.tormezo.flexiblelistcalendar.CycleStore;
import com.tormezo.flexiblelistcalendar.LocaleSettings;
import com.tormezo.menstrualcycletfapp.appupgrade.AppVersionUpgradeNotifier;
import com.tormezo.menstrualcycletfapp.appupgrade.ReminderUpgrader;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.eventtracker.AnalyticsDispatcher;
import com.tormezo.menstrualcycletfapp.log.FileLogTree;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.service.TrackDailyEventsJob;
import com.tormezo.pregnancytracker.AppBootstrap;
import com.tormezo.trocandofraldas.R;

import app.formatting.AppConstants;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

public class MenstrualCycleTFApp extends MultiDexApplication implements AppVersionUpgradeNotifier.UpgradeListener {


    /**
     * These fields stay null until injectApp runs in onCreate.
     */
    @Inject
    UserSessionPreferences settings;

    @Inject
    CycleRecalcScheduler appDatabase;

    @Inject
    MenstrualCyclePreferences updateRequestStore;

    @Inject
    SyncStateStore eventStore;

    @Inject
    NotificationHelper notificationManager;

    @Inject
    ActivityTracker activityTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        // This must come before every appComponent() call below, which would otherwise throw
        // IllegalStateException.
        Injector.init(this);
        Injector.INSTANCE.appComponent().injectApp(this);
        // Every Logger line also goes to log.txt, which the account screen's send-log row shares.
        Timber.plant(new FileLogTree(Injector.INSTANCE.appComponent().getLogger()));
        DisplayUtils.init();

        // Registered during onCreate, before any activity is created, so the tracker's first
        // onActivityCreated counts as the app opening.
        registerActivityLifecycleCallbacks(activityTracker);

        // Calligraphy Code
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getString(R.string.app_font))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        configureTimeZone();

        // set up the calendar language
        LocaleSettings.INSTANCE.setContext(this);
        // The setContext call on the line before is required, otherwise saveLanguage returns
        // without saving; this copies the app's stored language into the calendar's own
        // preferences for loadLocale.
        LocaleSettings.saveLanguage(updateRequestStore.getLanguage());

        //Initialize the event tracker
        com.tormezo.menstrualcycletfapp.eventtracker.AnalyticsDispatcher.init(this);

        // Listens for app upgrades
        AppVersionUpgradeNotifier.init(this, this);

        // add lifecycle listener so we know when the app goes to foreground/background
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener(this, activityTracker));

        //Reset the sync failed count
        eventStore.setSyncFailureCount(0);

        // schedule daily jobs
        TrackDailyEventsJob.scheduleDaily();

        notificationManager.createNotificationChannels();
        DateFormats.reloadFormats();
        File appDirectory = new File(AppConstants.appStorageDir);
        // mkdir creates only the last folder and returns false if a parent is missing, so the
        // existence check is repeated below.
        if (!appDirectory.exists()) {
            appDirectory.mkdir();
        }
        // If the folder still does not exist, the storage path moves to a fixed subfolder of the
        // app-specific external files folder. When that folder is unavailable (null), the path
        // stays as it was, and the new folder is not created here.
        if (!appDirectory.exists()) {
            File appExternalDirectory = getApplicationContext().getExternalFilesDir(null);
            if (appExternalDirectory != null) {
                AppConstants.appStorageDir = appExternalDirectory.getPath() + File.separator + "Paula";
            }
        }

        // From here on, every Rx error that reaches the global handler goes to handleRxError.
        setupRxErrorHandler();
    }


    /**
     * Refreshes analytics user properties; it throws IllegalStateException if Injector was never
     * initialized, and does nothing when the context is null.
     */
    public static void resetEventTracker() {
        final AppComponent injector = Injector.INSTANCE.appComponent();
        final Context context = injector.getContext();
        if (context == null) {
            return;
        }
        AnalyticsDispatcher.refreshUserProperties(context);
    }

    /**
     * Each block runs based on the previous version code: oldVersion 15 with a logged-in user runs
     * all three blocks, while oldVersion 0 skips the first and runs the other two. The method
     * always returns true.
     */
    @Override
    public boolean onUpgrade(int versionCode, int oldVersion) {

        // Every upgrade clears the FCM-registered flag for users with an email.
        if (settings.hasEmail()) {
            settings.setFcmRegistered(false);
        }

        if (oldVersion > 0 && oldVersion < 16) {
            updateRequestStore.setUpgradeFromBabyApp(true);
        }

        if (oldVersion < 22 && settings.isUserLoggedIn()) {

            ReminderUpgrader.upgradePillReminders();
            updateRequestStore.setForceSelectContraceptionMethod(true);

            updateRequestStore.setShowPregnancyModeGuide(true);
        }

        if (oldVersion < 23 && settings.isUserLoggedIn()) {
            updateRequestStore.setUpgradeDataPending(true);
            ReminderUpgrader.upgradeReminders();

            if (settings.hasEmail()) {
                settings.setGuestUserDataMigrated(true);
            }
        }

        // clear compulsory/recommended update check if the min version is now satisfied
        AppUpdateRequest compulsoryUpdate = updateRequestStore.getCompulsoryAppUpdate();

        // Requests needing the new version or less, or none at all (min <= 0), are cleared; a
        // higher min stays.
        if (compulsoryUpdate != null && (compulsoryUpdate.getMinVersion() <= 0 || versionCode >= compulsoryUpdate.getMinVersion())) {
            updateRequestStore.setCompulsoryAppUpdate(null);
        }

        AppUpdateRequest recommendedUpdate = updateRequestStore.getRecommendedAppUpdate();
        // This follows the same rule as the compulsory request: with a min of 25, versionCode 24
        // keeps the request and versionCode 25 clears it.
        if (recommendedUpdate != null && (recommendedUpdate.getMinVersion() <= 0 || versionCode >= recommendedUpdate.getMinVersion())) {
            updateRequestStore.setRecommendedAppUpdate(null);
        }

        return true;
    }

    private void setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(e -> handleRxError(e));
    }

    private static void handleRxError(Throwable e) {
        // Only an UndeliverableException is logged and swallowed. Any other error goes to the
        // current thread's uncaught exception handler, or is dropped if that handler is null.
        if (e instanceof UndeliverableException) {
            // not much we can do, just report
            DisplayUtils.logError(e);
        } else {
            // Forward all others to current thread's uncaught exception handler
            Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    /**
     * Builds a fixed-offset GMT zone from the device zone's offset at launch, so later daylight
     * saving shifts are not followed until the next start.
     */
    private void configureTimeZone() {
        TimeZone timeZoneFromAssets = TimeZone.getDefault();

        Calendar calendar = GregorianCalendar
                .getInstance(timeZoneFromAssets);
        final int offset = timeZoneFromAssets.getOffset(calendar
                .getTimeInMillis());
        // string format of the time zone offset
        final int hours = Math.abs(offset / 3600000);
        // Integer division truncates toward zero, and abs drops the sign. Example: an offset of
        // -16200000 ms gives hours 4 and minutes abs(-270 % 60) = 30, hence GMT-04:30, while
        // +19800000 gives GMT+05:30.
        final int minutes = Math.abs((offset / 60000) % 60);
        final String timeString = String.format("%02d:%02d", hours, minutes);
        final int timeZoneId = offset >= 0 ? 0 : 1;
        final String timeZoneString = "GMT"
                + ((timeZoneId == 0) ? "+" : "-") + timeString;
        try {
            AppConstants.defaultTimeZone = TimeZone.getTimeZone(timeZoneString);
        } catch (Exception ex) {
            // fall back to the device time zone
            AppConstants.defaultTimeZone = timeZoneFromAssets;
        }
        // Current time zone offset
        AppConstants.utcOffset = AppConstants.defaultTimeZone.getOffset(DateFormats.currentTimeMillis());
        // GMT-05 offset
        try {
            AppConstants.dstOffset = TimeZone.getTimeZone("GMT-05").getOffset(DateFormats.currentTimeMillis());
        } catch (Exception e) {
            AppConstants.dstOffset = TimeZone.getDefault().getOffset(DateFormats.currentTimeMillis());
        }
        // The same zone and its current offset are published to CycleStore and AppBootstrap.
        CycleStore.timeZone = AppConstants.defaultTimeZone;
        AppBootstrap.setTimeZone(AppConstants.defaultTimeZone);
        AppBootstrap.setOffsetMillis(AppConstants.utcOffset);
    }
}
