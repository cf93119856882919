package util;

import android.app.Activity;
import android.os.Build;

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
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
