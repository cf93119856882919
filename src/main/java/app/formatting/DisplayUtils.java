/*
 * Stateless static helpers used across the app. Many public methods are aliases that forward to
 * one implementation: error reporting goes to logError, connectivity to isNetworkAvailable,
 * lifecycle checks to isActivityValid, password handling to hashPassword and the keyboard to
 * hideKeyboard and showKeyboard. Changing an implementation changes all its aliases. Error reports
 * end in AppUtils.logError or AppUtils.logApiError after any Throwable is made an Exception. The
 * only stored state is the fallback device id in a private preference file.
 */
package app.formatting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.tormezo.trocandofraldas.R;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import app.util.AppUtils;
import logging.Logger;

/**
 * Static helpers used all over the app: unit conversion, error reporting, connectivity and
 * lifecycle checks, localized strings, device identity, keyboard handling and the common intents.
 * Error reports go to the log (logcat and Timber) and, as non-fatals, to Crashlytics.
 */
public final class DisplayUtils {

    /**
     * Preference file and key for the fallback device id. Renaming either makes getDeviceId miss
     * the stored value and create a new id.
     */
    private static final String DEVICE_PREFS = "device_preferences";
    private static final String KEY_DEVICE_ID = "device_id";

    private DisplayUtils() {
        // Throwing here also blocks instantiation through reflection, not just through ordinary
        // code.
        throw new AssertionError("No Instances");
    }

    // --- start-up and crash-report breadcrumbs ---

    /**
     * Called once from the Application after injection: writes the device and OS version to the
     * log, so later error reports in the file log can be read against them.
     */
    public static void init() {
        // Build fields are read at call time; the message is one info line, written before any
        // error reports that follow.
        Logger.info("App start on " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
    }

    public static void onUserLoggedIn() {
        Logger.info("User logged in");
    }

    /**
     * Fragment listener of the pregnancy-tracker module: leaves a breadcrumb for every activity
     * it reports.
     */
    public static void attach(FragmentActivity activity) {
        if (activity != null) {
            Logger.debug("Fragment host: %s", activity.getClass().getSimpleName());
        }
    }

    // --- units ---

    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    /**
     * Scaled pixels follow the user's font size setting; the result is rounded to whole pixels.
     */
    public static int spToPx(Context context, float sp) {
        // TypedValue applies the display's scaled density, which includes the font scale. For
        // example, 14sp at density 3.0 with font scale 1.3 gives 54.6, rounded to 55px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    // --- error reporting ---

    public static void logException(Throwable t) {
        // logException and reportException do exactly what logError(Throwable) does; they differ
        // only in name.
        logError(t);
    }

    public static void reportException(Throwable t) {
        logError(t);
    }

    /**
     * Logs the error and records it as a non-fatal (see AppUtils.logError).
     */
    public static void logError(Throwable t) {
        // Error and other non-Exception throwables are wrapped by asException before reaching
        // AppUtils, whose method takes an Exception.
        AppUtils.logError(asException(t));
    }

    /**
     * Reports a failed API call: the endpoint name, the request as sent (JSON, may be null or
     * empty) and the failure.
     */
    public static void logError(String api, String request, Throwable t) {
        // The request string is passed through unchanged, so a null or empty request reaches
        // AppUtils as is.
        AppUtils.logApiError(api, request, asException(t));
    }

    public static void logApiError(String api, String request, Throwable t) {
        logError(api, request, t);
    }

    public static void logApiFailure(String api, String request, Throwable t) {
        logError(api, request, t);
    }

    public static void reportError(String api, String request, Throwable t) {
        logError(api, request, t);
    }

    /**
     * Failures seen while offline are expected, so they are only reported when a network is up.
     */
    public static boolean shouldLogError(Context context) {
        // This only answers the question and logs nothing; callers test it first and then call
        // logError themselves.
        return isNetworkAvailable(context);
    }

    /**
     * A database that cannot be created or opened is reported as a non-fatal; the caller carries
     * on with what it has.
     */
    public static void handleDatabaseFailure(Context context) {
        // A null context still produces a report with "unknown context". The exception is created
        // but not thrown, so its stack trace points to this method and the caller keeps running.
        String where = context != null ? context.getPackageName() : "unknown context";
        logError(new IllegalStateException("Database failure in " + where));
    }

    /**
     * Shows the generic server error message, for failures the user can do nothing about.
     */
    public static void handleError(Activity activity) {
        // No toast for a null, finishing or destroyed activity, where showing one would tie it to
        // a dying window.
        if (isActivityValid(activity)) {
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_LONG).show();
        }
    }

    private static Exception asException(Throwable t) {
        // For example, an OutOfMemoryError becomes an Exception whose cause is the error and whose
        // message is the error's toString().
        return t instanceof Exception ? (Exception) t : new Exception(t);
    }

    // --- connectivity ---

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // On API 23 and up the active Network's capabilities decide: it must offer INTERNET. If
        // there is no active network or no capabilities, the code falls through to the older
        // NetworkInfo check below, which is also the only check before API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, so the result is false.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    // --- lifecycle checks ---

    /**
     * A context is valid unless it is (or wraps) an Activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        // A context that wraps no Activity, such as the application context, counts as valid
        // because nothing is there to finish or destroy.
        Activity activity = findActivity(context);
        return activity == null || isActivityValid(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Activity.isDestroyed exists from API 17; on older versions only isFinishing is checked.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static boolean isActive(Activity activity) {
        return isActivityValid(activity);
    }

    private static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is tested before unwrapping. The loop ends at
        // the first base context that is not a wrapper and returns null if no Activity was found
        // on the way.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // --- app and device ---

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags; a null context reads as not
        // debuggable.
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp ignores rotation, so a device keeps its answer in both
        // orientations. A phone with a 411dp smallest width is not a tablet; a device at 600dp or
        // more is.
        return context != null
                && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The system's Android id. Where the system gives none, a random id is made once and kept in
     * the app's preferences, so the device keeps one id.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID sends the method to the stored fallback.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The application context is used so the same preference file is read whichever context is
        // passed in.
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        // On the first call without a stored id, a random UUID is made and saved with apply(). The
        // in-memory value is updated at once and the disk write happens later, so later calls
        // return the same id.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * Maker and model, e.g. "Google Pixel 7"; the model alone when it already starts with the
     * maker's name.
     */
    public static String getDeviceName(Context context) {
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String model = Build.MODEL != null ? Build.MODEL : "";
        // The model alone is returned when it already starts with the maker's name. For example,
        // maker "Google" and model "Google Pixel" give "Google Pixel". An empty manufacturer also
        // returns the model alone, since every string starts with "". trim() drops the space when
        // the model is empty.
        if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US))) {
            return model;
        }
        return (manufacturer + " " + model).trim();
    }

    public static String generateId() {
        return AppUtils.generateRandomId();
    }

    // --- strings ---

    /**
     * Reads a string in the given language regardless of the app's current one. A locale written
     * as "es_AR" (one language string) is read as language "es", region "AR".
     */
    public static String getLocalizedString(Locale locale, int resId, Context context) {
        Locale target = locale;
        String language = locale.getLanguage();
        int underscore = language.indexOf('_');
        // Locale lowercases its language, so new Locale("es_AR") has the language "es_ar". That
        // becomes language "es" and region "AR". Strings such as "_ar" or "es_" fail the bounds
        // test and are used unchanged.
        if (underscore > 0 && underscore < language.length() - 1) {
            target = new Locale(language.substring(0, underscore),
                    language.substring(underscore + 1).toUpperCase(Locale.US));
        }
        // The current configuration is copied, so only the locale differs and the app's own
        // resources keep their language.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(target);
        // A new configuration context is created on every call, so each lookup also pays for
        // creating it.
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }

    /**
     * String resource naming the user's purpose (the app mode): 1 want a baby, 2 track the cycle,
     * 3 contraception, 4 pregnancy, 5 gave birth. Anything else reads as tracking the cycle.
     */
    public static int getPurposeStringRes(int purpose) {
        // Case 2 falls through to default, so 2, 0, negative and unknown values all return the
        // track-cycle string.
        switch (purpose) {
            case 1:
                return R.string.purpose_want_baby;
            case 3:
                return R.string.purpose_contraception;
            case 4:
                return R.string.purpose_pregnancy;
            case 5:
                return R.string.purpose_gave_birth;
            case 2:
            default:
                return R.string.purpose_track_cycle;
        }
    }

    // --- passwords ---

    /**
     * Passwords are stored and sent as their MD5 hex digest. An empty input stays empty.
     */
    public static String hashPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            // Null and "" are returned unchanged, so a missing password stays null rather than
            // becoming the hash of an empty string.
            return password;
        }
        return AppUtils.md5(password);
    }

    public static String normalize(String password) {
        // normalize and encode both return the same hash as hashPassword.
        return hashPassword(password);
    }

    public static String encode(String password) {
        return hashPassword(password);
    }

    // --- bitmaps ---

    /**
     * Decodes a bitmap resource. A vector or other non-bitmap drawable is drawn into a bitmap of
     * its intrinsic size instead.
     */
    public static Bitmap decodeBitmap(Resources resources, int resId) {
        // decodeResource returns null for resources that are not bitmaps, such as vector XML,
        // which leads to the drawing path below.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        if (drawable == null) {
            return null;
        }
        // Drawables with no intrinsic size report -1, which createBitmap raises to 1, giving a 1x1
        // bitmap.
        bitmap = createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the canvas so the drawable fills the whole bitmap instead of drawing at
        // size zero.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * An ARGB bitmap; a size below one pixel (a view not laid out yet) is raised to one.
     */
    public static Bitmap createBitmap(int width, int height) {
        // For example, createBitmap(0, 48) gives a 1x48 bitmap; Bitmap.createBitmap would throw on
        // a zero or negative size.
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    // --- keyboard ---

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still names the activity's
            // window, so the keyboard can be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because showSoftInput acts on the view that has focus.
        // SHOW_IMPLICIT is a request the system may ignore.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboard(View view) {
        showKeyboard(view);
    }

    /**
     * The soft keyboard is only opened by itself when no hardware keyboard is there to type on.
     */
    public static boolean shouldShowKeyboard(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // True when the device has no keys, or when its hardware keyboard is hidden, for example
        // when it is folded away.
        return configuration.keyboard == Configuration.KEYBOARD_NOKEYS
                || configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES;
    }

    // --- dialogs ---

    /**
     * For a screen that is nothing but a WebView: tells the user that the system WebView is
     * missing and closes the screen when the dialog is dismissed.
     */
    public static void showWebViewError(final Activity activity) {
        if (!isActivityValid(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.msg_webview_missing)
                .setPositiveButton(R.string.action_ok, null)
                .setOnDismissListener(dialog -> activity.finish())
                .show();
    }

    /**
     * Tells the user that the system WebView is missing; the screen stays open.
     */
    public static void showWebViewMissingDialog(Activity activity) {
        if (!isActivityValid(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.msg_webview_missing)
                .setPositiveButton(R.string.action_ok, null)
                .show();
    }

    // --- intents ---

    /**
     * A chooser for sharing plain text.
     */
    public static Intent share(String chooserTitle, String subject, String text) {
        // The text intent itself is built by AppUtils.createShareIntent; this only wraps it in a
        // chooser with the given title.
        return Intent.createChooser(AppUtils.createShareIntent(subject, text), chooserTitle);
    }

    /**
     * A chooser for sharing a file, handed out through the app's FileProvider (see
     * {@link FileUris}) with read permission for the receiving app.
     */
    public static Intent createShareIntent(Context context, String chooserTitle, File file) {
        Uri uri = FileUris.getUriForFile(context, file);
        // The extension is lowercased before lookup, so "report.PDF" finds application/pdf. A name
        // with no extension MimeTypeMap recognises falls back to application/octet-stream.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType != null ? mimeType : "application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI the FileProvider
        // hands out.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, chooserTitle);
    }

    /**
     * A chooser among the email apps, with the address, subject and body filled in.
     */
    public static Intent createEmailIntent(String address, String subject, String body, String chooserTitle) {
        // The mailto scheme limits the chooser to email apps. EXTRA_EMAIL repeats the address for
        // apps that read the extras instead of the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return Intent.createChooser(intent, chooserTitle);
    }

    /**
     * Opens this app's page in the Play Store app, or in the browser where the store app is
     * missing.
     */
    public static void openPlayStoreUrl(Context context) {
        String packageName = context.getPackageName();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
            // application context.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
