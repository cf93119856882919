// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): the kit the
// old app hands to Fabric.with; its reports go to the FirebaseCrashlytics stand-in (logcat).
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
