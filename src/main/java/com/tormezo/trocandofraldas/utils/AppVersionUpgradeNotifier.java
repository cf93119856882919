/*
 * Compares the version code stored in private preferences with the installed one. When the code
 * has gone up, it calls the listener, and it stores the new code only if the listener reports
 * success. init is the only entry point.
 */
package com.tormezo.trocandofraldas.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Tells the app once after each upgrade which version it came from. The version code of the last
 * run is kept in preferences; a run with no stored code counts as coming from version 0 (an
 * install of a version that kept none). File and key are those the program's
 * appupgrade.AppVersionUpgradeNotifier reads, so the program sees an upgrade from this version.
 */
public class AppVersionUpgradeNotifier {

    private static final String PREFS_NAME = "app_version_upgrade";
    private static final String KEY_VERSION_CODE = "last_version_code";

    public interface VersionUpdateListener {
        /**
         * @return true when the upgrade was handled; the new version is then stored, otherwise the
         * listener is asked again on the next start
         */
        boolean onVersionUpdate(int currentVersionCode, int previousVersionCode);
    }

    public static void init(Context context, VersionUpdateListener listener) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int previousVersionCode = preferences.getInt(KEY_VERSION_CODE, 0);
        int currentVersionCode = getVersionCode(context);
        // Example: nothing is stored and the code is 12, so the listener gets (12, 0); if it
        // returns true, 12 is saved and the next start with code 12 skips it. A downgrade, or an
        // unknown code of 0, never calls the listener.
        if (currentVersionCode > previousVersionCode
                && listener.onVersionUpdate(currentVersionCode, previousVersionCode)) {
            preferences.edit().putInt(KEY_VERSION_CODE, currentVersionCode).apply();
        }
    }

    private static int getVersionCode(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read and cast to int; older releases use the
            // int field.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
