// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): the kit the
// old app hands to Fabric.with.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Empty here, unlike the library's Crashlytics, which also has static calls such as logException
 * and log.
 */
public class Crashlytics extends Kit {
}
