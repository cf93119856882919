/*
 * Static helpers for hashing, connectivity checks, HTML display, YouTube links, share intents and
 * error reporting. hasInternet combines two private steps: it checks the system's network state,
 * then runs a one-packet ping whose exit code decides the result. extractYoutubeId and
 * isYoutubeUrl apply the same pattern. Both logging helpers send each error to Logger and to
 * Crashlytics as a non-fatal.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits, or null when the runtime has no MD5; a null input throws.
     */
    public static String md5(String input) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            // Adding 0x100 forces three hex digits, so dropping the first keeps a leading zero:
            // byte 0x0A gives 0x10A, "10a", then "0a".
            for (byte msg : messageDigest)
                hexString.append(Integer.toHexString(0x0100 + (msg & 0x00FF)).substring(1));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * On Android M and later, an active network counts only if it uses cellular or Wi-Fi
     * transport. When there is no active network or no capabilities, or on older versions, it
     * scans every NetworkInfo for one that is connected.
     */
    @SuppressWarnings("deprecation")
    private static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                        return isConnected;
                    }
                }
            }

            NetworkInfo[] nets = cm.getAllNetworkInfo();
            for (NetworkInfo net : nets) {
                if (net.isConnected()) {
                    isConnected = true;
                    break;
                }
            }
        }
        return isConnected;
    }

    /**
     * Runs one ping to google.com as a child process and blocks until it exits; exit status 0
     * means a reply came back.
     */
    private static boolean pingGoogle() throws IOException, InterruptedException {
        Process p1 = java.lang.Runtime.getRuntime().exec("ping -c 1 google.com");
        int returnVal = p1.waitFor();
        return (returnVal == 0);
    }

    /**
     * From KitKat on, ActivityManager wipes the app's user data; older versions run "pm clear" on
     * the package. Exceptions are printed and swallowed, so callers get no failure signal.
     */
    public static void clearAppData(Context context) {
        try {
            if (android.os.Build.VERSION_CODES.KITKAT <= android.os.Build.VERSION.SDK_INT) {
                // clearing app data
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                manager.clearApplicationUserData();
            } else {
                String packageName = context.getPackageName();
                Runtime.getRuntime().exec("pm clear " + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Spanned fromHtmlCompat(String htmlString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlString);
        }
    }

    /**
     * The plain-text ACTION_SEND intent is returned unstarted.
     */
    public static Intent createShareIntent(String subject, String content) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        return emailIntent;
    }

    public static String generateRandomId() {
        return md5(UUID.randomUUID().toString());
    }

    public static String extractYoutubeId(final String url) {
        if (TextUtils.isEmpty(url)) return null;
        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.matches()) return matcher.group(1);
        return null;
    }

    public static String youtubeThumbnailUrl(String videoId) {
        return !TextUtils.isEmpty(videoId) ? "https://img.youtube.com/vi/" + videoId + "/0.jpg" : null;
    }

    /**
     * A null context or no connected network gives false at once. Otherwise the ping decides,
     * blocking the calling thread. If the ping cannot run or is interrupted, the method returns
     * true, so the network check alone decides.
     */
    public static boolean hasInternet(final Context context) {
        if (context == null) {
            return false;
        }

        if (!isNetworkConnected(context)) {
            return false;
        }

        try {
            return pingGoogle();
        } catch (InterruptedException | IOException e) {
            return true;
        }
    }

    public static boolean isYoutubeUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Same pattern as extractYoutubeId; change both together or they will disagree about which
        // URLs match.
        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(url);
        return matcher.matches();
    }

    /**
     * The request string goes through Gson, so it appears quoted and escaped; the original
     * exception stays as the cause in both log entries.
     */
    public static void logApiError(String api, String request, Exception e) {
        Logger.d(new Exception("---API error for " + api + " with request [" + GsonUtils.toJson(request) + "]", e));
        FirebaseCrashlytics.getInstance().recordException(new Exception("Non-fatal API error for " + api + " with request [" + GsonUtils.toJson(request) + "]", e));
    }

    public static void logError(Exception e) {
        Logger.d(e);
        FirebaseCrashlytics.getInstance().recordException(new Exception("Non-fatal", e));
    }

    /**
     * Empty or null text clears the view instead of being parsed.
     */
    public static void setHtmlText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(null);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            textView.setText(Html.fromHtml(text));
        }
    }

    public static void setHtmlTextStripped(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(null);
            return;
        }

        // Removes opening and closing div and p tags, attributes included, so "<p class=a>Hi</p>"
        // becomes "Hi" before parsing.
        text = text.replaceAll("[<](/)?div[^>]*[>]", "")
                .replaceAll("[<](/)?p[^>]*[>]", "");

        if (TextUtils.isEmpty(text)) {
            textView.setText(null);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            textView.setText(Html.fromHtml(text));
        }
    }
}
