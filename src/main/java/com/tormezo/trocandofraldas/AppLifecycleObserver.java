/*
 * Keeps a count of started activities. A report runs only when the count goes from zero to one, so
 * the first start after the app comes to the foreground triggers it and later starts do not.
 */
package com.tormezo.trocandofraldas;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities of the app. When the first one starts (the app comes to the
 * foreground), the visit of a logged-in user is reported through UpdateHandler.
 */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Changed only by the start and stop callbacks.
     */
    private int startedActivities;

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value. For example, starts at 0 and at 1 give one
        // report, and after every activity stops, the next start reports again.
        if (startedActivities++ == 0) {
            Injector.INSTANCE.appComponent().updateHandler().updateAppStatus(TrocandoFraldasApp.APP_TYPE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with no counted start leaves the count at zero instead of making it negative.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
