/*
 * Relays process-wide start and stop events from ProcessLifecycleOwner to ActivityTracker. On
 * start it marks the app as foreground and may open the access-code screen; on stop it marks the
 * app as background; both events are logged.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import logging.Logger;

public class AppLifecycleListener implements DefaultLifecycleObserver {

    private final Context context;
    private final ActivityTracker tracker;

    public AppLifecycleListener(Context appContext, ActivityTracker tracker) {
        this.context = appContext;
        this.tracker = tracker;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Passes the stored application context, and onEnterForeground starts the activity with
        // FLAG_ACTIVITY_NEW_TASK, which starting from a non-activity context requires.
        tracker.onEnterForeground(context);
        Logger.log("------ onStart: app foreground..");
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        tracker.markBackground();
        Logger.log("------ onStop: app background..");
    }
}
