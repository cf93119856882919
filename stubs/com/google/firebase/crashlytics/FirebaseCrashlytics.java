// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, a crash-report host that
// needs Google services): non-fatal reports are written to the log (logcat) instead of being sent.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Records non-fatal exceptions; here they go to logcat under the tag "Crashlytics". */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        // Always returns the one instance and never throws, unlike Firebase, where getInstance
        // throws IllegalStateException when the default FirebaseApp is not initialized.
        return INSTANCE;
    }

    /** Records a non-fatal exception (with its stack trace and causes). */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        Log.e(TAG, "non-fatal exception recorded", throwable);
    }
}
