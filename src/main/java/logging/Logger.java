/*
 * Sends every line twice: to logcat under one fixed tag, and through Timber under the same tag, so
 * any planted tree gets it too. Text is built once by format() and handed to Timber as the
 * argument of a "%s" pattern, so Timber never reads the message itself as a format string. The
 * many error-named entry points all end in error() or e(). Only recordException adds a Crashlytics
 * non-fatal, and it does so after the line is logged.
 */
package logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import timber.log.Timber;

/**
 * The app's static logger. Every line goes to logcat through {@link Log} and to Timber, so any
 * planted tree (such as the file log's FileLogTree) receives it as well. The error-level methods
 * differ only in name; {@link #recordException(Throwable)} also reports a non-fatal to Crashlytics.
 */
public final class Logger {

    private static final String TAG = "MenstrualCycle";

    /**
     * Throwing makes the class uninstantiable even through reflection.
     */
    private Logger() {
        throw new AssertionError("No Instances");
    }

    /**
     * A message with arguments is formatted with {@link String#format}; one without arguments is
     * logged as it is, so a stray '%' in it does no harm.
     */
    public static void debug(String message, Object... args) {
        String text = format(message, args);
        Log.d(TAG, text);
        // Passing the built text as an argument keeps a literal '%' in it from being parsed a
        // second time.
        Timber.tag(TAG).d("%s", text);
    }

    public static void info(String message) {
        // String.valueOf turns a null message into the text "null" before it reaches logcat.
        Log.i(TAG, String.valueOf(message));
        Timber.tag(TAG).i("%s", message);
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
        Timber.tag(TAG).w("%s", message);
    }

    public static void log(String message) {
        debug(message);
    }

    public static void log(Throwable t) {
        d(t);
    }

    public static void d(Throwable t) {
        Log.d(TAG, String.valueOf(t), t);
        Timber.tag(TAG).d(t);
    }

    public static void e(Throwable t, String message, Object... args) {
        String text = format(message, args);
        Log.e(TAG, text, t);
        Timber.tag(TAG).e(t, "%s", text);
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
        Timber.tag(TAG).e(t);
    }

    public static void error(Throwable t, String message) {
        e(t, message);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void recordException(Throwable t) {
        error(t);
        // Logged first, so the throwable also reaches logcat and Timber trees when Crashlytics is
        // not set up.
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    /**
     * A null message becomes "null". With no args the message is returned untouched. Otherwise
     * Locale.US keeps numbers such as decimals in one form on every device locale.
     */
    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(Locale.US, message, args);
    }
}
