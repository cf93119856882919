/*
 * Compares the version code stored in a private preferences file with this build's constant, and
 * calls the listener when the stored one is lower. The stored code moves up only when the listener
 * reports success.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells the app once per upgrade that it now runs a newer version than the one that last ran,
 * so it can migrate stored data. The last version code is kept in its own preferences file; on a
 * fresh install it reads as 0.
 */
public final class AppVersionUpgradeNotifier {

    /**
     * The version code this build is (the manifest's android:versionCode).
     */
    public static final int VERSION_CODE = 30;

    private static final String PREFS = "app_version_upgrade";
    private static final String KEY_LAST_VERSION_CODE = "last_version_code";

    public interface UpgradeListener {
        /**
         * @return true once the upgrade is handled; the new version is then stored and the
         * listener is not called again for it. False leaves it to be offered on the next start.
         */
        boolean onUpgrade(int versionCode, int oldVersion);
    }

    private AppVersionUpgradeNotifier() {
    }

    public static void init(Context context, UpgradeListener listener) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Example: stored 23 calls the listener with (30, 23); a fresh install calls it with (30,
        // 0); stored 30 or more makes no call.
        int oldVersion = preferences.getInt(KEY_LAST_VERSION_CODE, 0);
        // The && short-circuits, so the listener runs only when there is an upgrade. apply writes
        // in the background and does not block.
        if (oldVersion < VERSION_CODE && listener.onUpgrade(VERSION_CODE, oldVersion)) {
            preferences.edit().putInt(KEY_LAST_VERSION_CODE, VERSION_CODE).apply();
        }
    }
}
