/*
 * Gathers lifecycle checks for code that outlives the moment it was scheduled.
 */
package util;

import android.app.Activity;

/**
 * Lifecycle checks for code that runs late (callbacks, delayed posts) against an Activity.
 */
public final class ActivityUtils {

    private ActivityUtils() {
        throw new AssertionError("No Instances");
    }

    /**
     * True while the activity can still show things: it is neither finishing nor destroyed.
     */
    public static boolean isAlive(Activity activity) {
        // Delegates to DisplayUtils.isActivityValid, so both names always give the same answer.
        return app.formatting.DisplayUtils.isActivityValid(activity);
    }
}
