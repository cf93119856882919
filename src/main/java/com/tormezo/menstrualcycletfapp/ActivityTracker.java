package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.notification.MyFirebaseMessagingService;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import sync.SyncFlags;

/**
 * Counts activities from create to destroy, not start to stop. The app is "opened" when the first
 * is created and "closed" when the last is destroyed. foreground is tracked separately through the
 * process lifecycle.
 */
@Singleton
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and set from outside; while empty, closing sends no close event.
     */
    public static String currentScreen = "";


    private final List<Activity> activities = new ArrayList<>();
    private boolean foreground = false;
    // used to track if we have any activities alive
    private boolean started;

    @Inject
    ActivityTracker() {
        started = false;
    }



    /**
     * An active-user event goes out on every open; the unique one goes at most once while due.
     */
    private void onAppOpened() {
        resetFlags();
        // track the app open
        EventTrackerUtils.trackActiveUsers(false);
        // check if this is the first time we're opening the app today
        final LastEventTimeStore eventTracker = Injector.INSTANCE.appComponent().getEventTracker();
        if (eventTracker.isUniqueActiveUserDue()) {
            EventTrackerUtils.trackActiveUsers(true);
            // save the time when we just tracked unique event today
            eventTracker.recordUniqueActiveUser();
        }
    }

    private void onAppClosed() {
        resetFlags();
        if (!TextUtils.isEmpty(currentScreen)) {
            EventTrackerUtils.trackCloseApp(currentScreen);
        }
        scheduleAlarm();
    }

    /**
     * Runs on both open and close, so no session flag carries over between app sessions.
     */
    private void resetFlags() {
        SyncFlags.firstSessionFlag = false;
        SyncFlags.secondSessionFlag = false;
        SyncFlags.thirdSessionFlag = false;
        SyncFlags.fourthSessionFlag = false;
        SyncFlags.fifthSessionFlag = false;
        SyncFlags.sixthSessionFlag = false;
        SyncFlags.seventhSessionFlag = false;
        SyncFlags.eighthSessionFlag = false;
    }

    /**
     * Schedules the messaging service to be started shortly
     */
    private void scheduleAlarm() {
        final AlarmManager alarmManager;
        final PendingIntent pendingIntent;
        Context context = (Injector.INSTANCE.appComponent().getContext());
        Intent pregnancyIntent = new Intent(context, MyFirebaseMessagingService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require an explicit mutability flag. Request code 1 with the
            // same intent reuses one PendingIntent, so a new schedule replaces the previous alarm.
            pendingIntent = PendingIntent.getService(context, 1, pregnancyIntent, PendingIntent.FLAG_ONE_SHOT |
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(context, 1, pregnancyIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, (5000), pendingIntent);
    }


    public boolean isStarted() {
        return started;
    }


    public boolean isForeground() {
        return foreground;
    }

    /**
     * To be called when we receive onStop from lifecycle service
     */
    public void markBackground() {
        foreground = false;
    }

    /**
     * To be called when we receive onStart from lifecycle service
     *
     * @param context: application context
     */
    public void onEnterForeground(Context context) {
        // Runs on every return to foreground. Logged-in users with a non-empty access code are
        // asked again unless splash or verify screen is already up.
        foreground = true;
        // skip if the splash screen or the access code screen is already showing, else ask for the access code
        if (!SplashScreenActivity.isShowing() && !VerifyAccessCodeActivity.isActive()) {
            UserSessionPreferences settings = Injector.INSTANCE.appComponent().getSettings();
            if (settings.isUserLoggedIn() && settings.getAccessCode() != null && !TextUtils.isEmpty(settings.getAccessCode().getCode())) {
                // NEW_TASK is required to start an activity from a non-activity context.
                context.startActivity(VerifyAccessCodeActivity.createIntent(context, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // if the activities list is empty, we're opening the app
        if (activities.isEmpty() && !started) {
            started = true;
            onAppOpened();
        }
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When the list empties outside a configuration change, the app counts as closed: the close event and alarm fire.
        activities.remove(activity);
        // remove from list and if the list is empty we're closing the app
        if (activities.isEmpty() && !activity.isChangingConfigurations()) {
            started = false;
            onAppClosed();
        }
    }
}
